package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A count that drifts out of a slot toward a side (0 right, 1 down, 2 left, 3 up) and fades.
 */
public final class FloatText {
    public int life = 20;
    private int x;
    private int y;
    private final int count;
    private final int dir;

    public FloatText(int x, int y, int count, int dir) {
        this.x = x;
        this.y = y;
        this.count = count;
        this.dir = dir;
    }

    public final void draw(Graphics g) {
        life--;
        x += dir == 0 ? 1 : dir == 2 ? -1 : 0;
        y += dir == 1 ? 1 : dir == 3 ? -1 : 0;
        GameRenderer.mainFont.drawString(g, String.valueOf(count), x, y, 2);
    }
}
