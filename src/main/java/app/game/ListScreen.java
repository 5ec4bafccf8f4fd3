package app.game;

/**
 * A list of players.
 */
public final class ListScreen extends Screen {
    public static ListScreen instance;
}
