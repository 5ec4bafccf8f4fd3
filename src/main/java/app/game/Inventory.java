package app.game;

import java.util.Vector;

/**
 * The local player's bag: one entry (Actor) per item id with its count, from the items the
 * server sent for the player; the storage (slot list 0) and the quick slots (slot list 1).
 */
public final class Inventory {
    public static Vector entries;
    public static Vector[] slotLists;
    static Vector headers;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        entries = new Vector();
        slotLists = new Vector[] { new Vector(), new Vector() };
    }

    /** Counts the local player's items again. */
    static void load() {
        entries.removeAllElements();
        Vector items = GameMidletNothing.player.items;
        for (int i = 0; i < items.size(); i++) {
            int id = ((BankUnit) items.elementAt(i)).id;
            Actor entry = null;
            for (int j = 0; j < entries.size() && entry == null; j++) {
                if (((Actor) entries.elementAt(j)).itemId == id) {
                    entry = (Actor) entries.elementAt(j);
                }
            }
            if (entry == null) {
                entry = new Actor();
                entry.id = entries.size();
                entry.itemId = id;
                entries.addElement(entry);
            }
            entry.amount++;
        }
    }

    /** The entries above the items: the storage and the quick slots. */
    public static Vector getHeaderEntries() {
        if (headers == null) {
            Panel.icons = GameWorld.iconSprite = SpriteLoader.load("icons", 16, 16);
            headers = new Vector();
            headers.addElement(new LabelItem(TextIds.storageLabel));
            headers.addElement(new IconButton(TextIds.slotLabel, 1, 1));
        }
        return headers;
    }

    public static ItemInfo getItemInfo(int itemId) {
        return new ItemInfo(itemId);
    }
}
