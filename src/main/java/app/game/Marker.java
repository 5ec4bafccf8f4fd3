package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A small filled mark, such as the sinker at the end of a line.
 */
public final class Marker {
    public static void draw(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x - width / 2, y - height / 2, width, height);
    }
}
