/*
 * Bottom-of-screen text entry with a clear command (action 0) and a send command (action 1).
 * openWithCallback feeds a first key into the field and, if that leaves text in it, stores the
 * callback and sets the shared callbackPending flag. Later keys reach the field only while that
 * flag is set. Send passes the text to the callback at most once per two seconds, then empties the
 * field and drops the flag.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class HomeScreen extends GameCanvas {

    // Singleton
    public static HomeScreen instance;


    // Set while a callback waits for the text entered in the field
    public static boolean callbackPending;
    public TextCallback callback;

    private InputField field;

    /**
     * Milliseconds of the last send that reached the callback. It starts at 0, so the first send
     * is not throttled.
     */
    private long lastActionTime;

    protected HomeScreen() {
        leftCmd = new Button(TextIds.clearLabel, 0);
        rightCmd = new Button(TextIds.sendLabel, 1);

        field = new InputField();
        field.showBorder = false;
        field.setEditable(true);
        // layout has to run before x is computed because it sets the width used for centring. For
        // example, a 240-pixel screen gives width 230 and x 5.
        layout();
        field.x = (GameRenderer.screenWidth - field.width) / 2;
        field.relayout();

        focusable = field.getFocusable();
    }

    public final void layout() {
        // Puts the field 5 pixels above the footer. With the width below, centring leaves 5 pixels
        // on each side.
        field.y = GameRenderer.screenHeight - GameRenderer.footerHeight - field.height - 5;
        field.width = GameRenderer.screenWidth - 10;
    }

    public final void onKey(int keyCode) {
        // Keys are dropped until openWithCallback has armed the field.
        if (callbackPending) {
            field.handleKey(keyCode);
        }
    }

    public final void reset() {
        field.reset();
        super.reset();
    }

    public final void handleAction(int action, int param) {
        long now;
        switch (action) {
        case 0:
            // Clear empties the field and drops the pending flag but keeps the stored callback.
            field.setText("");
            callbackPending = false;
            field.setEditable(true);
            break;
        case 1:
            // Ignore repeated sends within two seconds
            if ((now = System.currentTimeMillis()) - lastActionTime < 2000L) {
                return;
            }
            // Without a callback, send does nothing and the throttle time stays unchanged.
            if (callback != null) {
                callback.onText(field.getText());
                field.setText("");
                callbackPending = false;
                field.setEditable(true);
                lastActionTime = now;
            }
            break;
        default:
            break;
        }
    }

    public static HomeScreen getInstance() {
        return instance == null ? (instance = new HomeScreen()) : instance;
    }

    public final void openWithCallback(int keyCode, TextCallback callback) {
        // While a dialog is open, the key does not reach the field at all.
        if (GameRenderer.activeDialog != null) {
            return;
        }
        field.handleKey(keyCode);
        // A key that leaves the field empty does not store the callback or set the flag.
        if (!field.getText().equals("")) {
            this.callback = callback;
            HomeScreen.callbackPending = true;
        }
    }

    public final void paintOverlay(Graphics g) {
        super.paintOverlay(g);
        field.draw(g);
    }

    static {
        Static.regClass(47);
        cinitclone();
    }

    public static void cinitclone() { callbackPending = false; }
    
}
