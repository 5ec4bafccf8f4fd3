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

    /** The icon centred on x, y. */
    public final void draw(Graphics g, int x, int y) {
        SpriteBank.getUnit((short) id).draw(g, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
