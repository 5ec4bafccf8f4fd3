/*
 * Button drawn as one frame of the shared GameWorld icon sprite, centred on the given point
 * shifted one pixel right and down.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/** Button that draws a single icon frame. */
public final class IconButton extends Button
{
    private final int iconId;

    IconButton(String label, int listIndex, int iconId)
    {
        super(label, 17, listIndex);
        this.iconId = iconId;
    }

    public void draw(Graphics g, int x, int y)
    {
        GameWorld.iconSprite.draw(this.iconId, x + 1, y + 1, 0, Graphics.HCENTER | Graphics.VCENTER, g);
    }

}
