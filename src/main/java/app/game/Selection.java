package app.game;

/**
 * The building being moved: its index in the city and the tile it left.
 */
public final class Selection {
    public int index;
    public int fromX;
    public int fromY;
}
