package app.game;

/**
 * An item id's row of the item table: its type (which decides whether it can be discarded) and
 * its category.
 */
public final class ItemTemplate {
    public short id;
    public int type;
    public int category;
}
