package app.game;

/**
 * A rectangle of one of the sheet images, in unscaled units.
 */
public final class ImageRegion {
    public int x;
    public int y;
    public int width;
    public int height;
    public int imageIndex;
}
