package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * An entry of the sprite bank: a pose or an item; linkId names another entry to use instead.
 */
public class BankUnit {
    public short id = -1;
    public short linkId = -1;

    public void draw(Graphics g, int x, int y, int anchor) {
    }
}
