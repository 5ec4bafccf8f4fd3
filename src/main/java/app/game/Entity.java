package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Something placed in the world at x, y.
 */
public class Entity {
    public int x;
    public int y;
    public byte type;

    public void draw(Graphics g) {
    }
}
