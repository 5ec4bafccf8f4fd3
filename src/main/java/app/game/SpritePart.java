package app.game;

/**
 * A rectangle of a sheet (bank image 900 + imageId), in unscaled units.
 */
public final class SpritePart {
    public short imageId;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
}
