package app.game;

/**
 * An item put in the storage or in a quick slot.
 */
public final class ItemSlot {
    public int itemId;

    ItemSlot(int itemId) {
        this.itemId = itemId;
    }
}
