package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Text entry screen with a single input field, used as a singleton; the left soft key clears the
 * field and the right one sends it.
 */
public final class HomeScreen extends GameCanvas {

    // Singleton
    public static HomeScreen instance;


    // Set while a callback waits for the text entered in the field
    public static boolean callbackPending;
    public TextCallback callback;

    private InputField menu;

    private long lastActionTime;

    protected HomeScreen() {
        leftCmd = new Button(TextIds.clearLabel, 0);
        rightCmd = new Button(TextIds.sendLabel, 1);

        menu = new InputField();
        menu.showBorder = false;
        menu.setEditable(true);
        // layout() sets the field's width, so it must run before x is centred from that width.
        layout();
        menu.x = (GameRenderer.screenWidth - menu.width) / 2;
        menu.relayout();

        focusable = menu.getFocusable();
    }

    public final void layout() {
        menu.y = GameRenderer.screenHeight - GameRenderer.footerHeight - menu.height - 5;
        menu.width = GameRenderer.screenWidth - 10;
    }

    public final void onKey(int idx) {
        // Keys reach the field only while a callback is waiting for text.
        if (callbackPending) {
            menu.handleKey(idx);
        }
    }

    public final void reset() {
        menu.reset();
        super.reset();
    }

    public final void handleAction(int action, int keyCode) {
        long cur;
        switch (action) {
        case 0:
            menu.setText("");
            callbackPending = false;
            menu.setEditable(true);
            break;
        case 1:
            // Ignore repeated sends within two seconds
            if ((cur = System.currentTimeMillis()) - lastActionTime < 2000L) {
                return;
            }
            // The two-second window starts only when a callback actually received text; a send
            // with no callback does not restart it.
            if (callback != null) {
                callback.onText(menu.getText());
                menu.setText("");
                callbackPending = false;
                menu.setEditable(true);
                lastActionTime = cur;
            }
            break;
        default:
            break;
        }
    }

    public static HomeScreen getInstance() {
        // Created on the first call and reused afterwards.
        return instance == null ? (instance = new HomeScreen()) : instance;
    }

    public final void openWithCallback(int selection, TextCallback callback) {
        // Ignored while a dialog is open, so the callback is not replaced under it.
        if (GameRenderer.activeDialog != null) {
            return;
        }
        menu.handleKey(selection);
        // The callback is stored only when the key left text in the field; empty text leaves the
        // previous state.
        if (!menu.getText().equals("")) {
            this.callback = callback;
            HomeScreen.callbackPending = true;
        }
    }

    public final void paintOverlay(Graphics g) {
        super.paintOverlay(g);
        menu.draw(g);
    }

    static {
        Static.regClass(47);
        cinitclone();
    }

    public static void cinitclone() { callbackPending = false; }
    
}
