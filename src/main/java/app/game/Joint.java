package app.game;

/**
 * Where a part attaches, measured from the part's left edge.
 */
public final class Joint {
    public int anchorX;
}
