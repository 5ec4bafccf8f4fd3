package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A soft key or menu entry: pressing it runs its callback, or else hands its id and parameter
 * to the screen's handleAction.
 */
public class Button {
    public String label;
    public int id;
    public int param;
    public Action callback;

    public Button(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public Button(String label, int id, int param) {
        this(label, id);
        this.param = param;
    }

    public Button(String label, Action callback) {
        this.label = label;
        this.callback = callback;
    }

    /** Draws the entry in its cell; the base draws the label. */
    public void draw(Graphics g, int x, int y) {
        if (label != null) {
            GameRenderer.mainFont.drawString(g, label, x, y, 0);
        }
    }

    /** Called when the entry is pressed, before its callback runs. */
    public void onPress() {
    }
}
