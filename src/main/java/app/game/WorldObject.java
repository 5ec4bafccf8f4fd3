package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Something drawn at a world position.
 */
public class WorldObject {
    public int x;
    public int y;

    public void draw(Graphics g) {
    }
}
