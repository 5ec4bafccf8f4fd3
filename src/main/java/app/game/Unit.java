/*
 * Draws one base unit as a filled circle, coloured from a three-entry table by unitId, with its
 * top-left corner at half a size left of x. Each update advances bob, which shifts the circle down
 * by 0 or 1 pixel. Once ready is set, the 1-based turn order is drawn just below the circle.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * One of the three base units over the placement board; once ready it shows its turn order.
 */
public final class Unit {
    private static final int[] COLORS = { 0xE04040, 0x40A0E0, 0xE0C040 };
    public byte order;
    public boolean ready;
    private final int x;
    private final int y;
    private final int unitId;
    private int bob;

    public Unit(int x, int y, int unitId, int order) {
        this.x = x;
        this.y = y;
        this.unitId = unitId;
        this.order = (byte) order;
    }

    public final void update() {
        // bob runs 0..7 and then wraps; bob / 4 is 0 for 0..3 and 1 for 4..7, so the unit sits one
        // pixel lower for half of every eight updates.
        bob = (bob + 1) % 8;
    }

    public final void draw(Graphics g) {
        int size = 16 * GameCanvas.scale;
        // The modulo maps larger ids onto the three colours, e.g. unitId 4 gives index 1,
        // 0x40A0E0.
        g.setColor(COLORS[unitId % COLORS.length]);
        g.fillArc(x - size / 2, y + bob / 4, size, size, 0, 360);
        if (ready) {
            GameRenderer.smallFont.drawString(g, String.valueOf(order + 1), x, y + bob / 4 + size, 2);
        }
    }
}
