package app.game;

/**
 * An object a map places: the sprite part (or bank image) it is drawn with, and its offset.
 */
public final class MapObject {
    public short spriteId;
    public int offsetX;
    public int offsetY;
}
