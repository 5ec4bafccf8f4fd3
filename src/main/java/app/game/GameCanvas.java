package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A view the renderer shows: it holds its soft keys and receives the frame's hooks.
 */
public abstract class GameCanvas {
    /** Pixels per layout unit: 1 on small screens, 2 from 360 pixels wide. */
    public static int scale = 1;
    public static int lineHeight, fontHeight, smallFontHeight;
    public Button leftCmd, rightCmd;
    /** The field that takes typed keys, if any. */
    public InputField focusable;
    public Panel panel = new Panel();

    /** Places the view's parts for the screen size. */
    public void layout() {
    }

    public void update() {
    }

    public void handleInput() {
    }

    public void paintOverlay(Graphics g) {
    }

    /** A key that is not a soft key or select. */
    public void onKey(int keyCode) {
    }

    public void onTouch(int x, int y) {
    }

    /** A soft key without a callback was pressed: its id and parameter. */
    public void handleAction(int action, int param) {
    }

    public void reset() {
        GameRenderer.reset();
    }
}
