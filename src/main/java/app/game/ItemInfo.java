package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * What the bag shows of an item id: its name, its category and its icon.
 */
public final class ItemInfo {
    public String name;
    public int category;
    private final int id;

    ItemInfo(int id) {
        this.id = id;
        name = TextIds.itemLabel + id;
        ItemTemplate template = SpriteBank.getTemplate(id);
        if (template != null) {
            category = template.category;
        }
    }

    /** The icon centred on x, y; an item the bank lacks has none. */
    public final void draw(Graphics g, int x, int y) {
        BankUnit icon = SpriteBank.getUnit((short) id);
        if (icon != null) {
            icon.draw(g, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
