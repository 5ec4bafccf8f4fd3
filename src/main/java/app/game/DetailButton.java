package app.game;

import javax.microedition.lcdui.Graphics;

/** Building detail button. Shows the building icon above two lines of text. */
public final class DetailButton extends Button
{
    private final BuildingType buildingType;
    private final int height;
    private final String line1;
    private final String line2;

    DetailButton(String text, Action callback, BuildingType buildingType, int height, String line1, String line2)
    {
        super(text, callback);
        this.buildingType = buildingType;
        this.height = height;
        this.line1 = line1;
        this.line2 = line2;
    }

    public void draw(Graphics g, int x, int y)
    {
        // The icon is anchored at its bottom centre, 5 pixels above line2. line2 is
        // drawn above line1, and all three are placed from the vertical middle of the cell.
        SpriteBank.drawIcon(g, this.buildingType.iconId, x, y + this.height / 2 - GameCanvas.fontHeight - GameCanvas.smallFontHeight - 5, Graphics.HCENTER | Graphics.BOTTOM);
        GameRenderer.mainFont.drawString(g, this.line1, x, y + this.height / 2 - GameCanvas.fontHeight, 2);
        GameRenderer.smallFont.drawString(g, this.line2, x, y + this.height / 2 - GameCanvas.fontHeight - GameCanvas.smallFontHeight, 2);
    }

}
