package app.game;

/**
 * How far the open list is scrolled.
 */
public final class ScrollState {
    public static int offset;
}
