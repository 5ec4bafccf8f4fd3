package app.game;

/**
 * The items the bank lists, and the sheets their icons are cut from (bank images from 900).
 */
public final class ItemCatalog {
    public static ImageRegion[] iconRegions;

    public static Item getItem(short id) {
        return (Item) SpriteBank.getUnit(id);
    }

    public static FrameImage getSheet(int index) {
        return SpriteBank.get((short) (900 + index));
    }
}
