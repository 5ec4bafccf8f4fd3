package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A player's badge, drawn from the badge strip (/badge.png, 12 by 12 frames).
 */
public final class Badge {
    // Fields that only the Static registry names.
    public static Badge value5;

    private static SpriteLoader frames;

    static {
        Static.regClass(53);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public final void draw(Graphics g, int x, int y, int frame) {
        if (frames == null) {
            frames = SpriteLoader.load("badge", 12 * GameCanvas.scale, 12 * GameCanvas.scale);
        }
        frames.draw(frame, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
    }
}
