/*
 * Draws the item's icon. It finds the region at iconIndex in ItemCatalog.iconRegions, takes the
 * sheet image that region names, and multiplies the region's unscaled coordinates by
 * GameCanvas.scale before passing them to drawRegion.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A catalogued item with its icon.
 */
public final class WeaponItem extends Item {
    public int iconIndex;

    public WeaponItem(short id, int iconIndex) {
        super(id);
        this.iconIndex = iconIndex;
    }

    public final void draw(Graphics g, int x, int y, int anchor) {
        ImageRegion r = ItemCatalog.iconRegions[iconIndex];
        Image sheet = ItemCatalog.getSheet(r.imageIndex).image;
        int s = GameCanvas.scale;
        g.drawRegion(sheet, r.x * s, r.y * s, r.width * s, r.height * s, 0, x, y, anchor);
    }
}
