package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A box of text lines drawn over the screen until it is closed.
 */
public final class Popup {
    public static Popup current;
    private final String[] lines;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void cinitclone() {}

    public Popup(String[] lines) {
        this.lines = lines;
    }

    public static void close() {
        current = null;
    }

    public final void draw(Graphics g) {
        int h = lines.length * GameCanvas.fontHeight + 8;
        // Under a menu that stays open, above the soft keys.
        int top = GameRenderer.screenHeight - GameRenderer.footerHeight - h - 4;
        g.setColor(0x283848);
        g.fillRect(16, top, GameRenderer.screenWidth - 32, h);
        for (int i = 0; i < lines.length; i++) {
            GameRenderer.mainFont.drawString(g, lines[i], GameRenderer.centerX, top + 4 + i * GameCanvas.fontHeight, 2);
        }
    }
}
