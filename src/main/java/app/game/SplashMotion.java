package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A ring that spreads where a particle landed, until its gem's cycle runs out.
 */
public final class SplashMotion {
    private final Gem owner;
    private final int x;
    private final int y;

    public SplashMotion(Gem owner, int x, int y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    /** Returns false once the splash is over. */
    public final boolean update() {
        owner.ticks++;
        return owner.ticks * 10 < owner.cycle;
    }

    public final void draw(Graphics g) {
        int r = owner.ticks;
        g.setColor(0xE0E0FF);
        g.drawArc(x - r, y - r / 2, r * 2, r, 0, 360);
    }
}
