/*
 * Keeps the typed text in a StringBuffer and changes it from key codes only while the field is
 * editable. lastKey and lastTime remember the previous digit and when it came, and handleKey uses
 * them to choose between cycling the last character and appending a new one. draw paints a dark
 * box, an optional white border and the text.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field typed on the keypad: repeated presses of a digit key within a second
 * cycle through its letters; the clear key deletes the last character.
 */
public final class InputField {
    /**
     * The index is the digit, and each string holds the characters that key cycles through, ending
     * with the digit itself: key 2 gives a, b, c, 2, then a again.
     */
    private static final String[] KEYS = { " 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };
    public boolean showBorder = true;
    public int x;
    public int y;
    public int width;
    public int height;
    private StringBuffer text = new StringBuffer();
    private boolean editable;
    private int lastKey = -1;
    private long lastTime;

    public InputField() {
        relayout();
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Fits the height to the font. */
    public final void relayout() {
        height = GameCanvas.fontHeight + 4;
    }

    public final InputField getFocusable() {
        // Returns the field itself only while it is editable, otherwise null.
        return editable ? this : null;
    }

    public final void handleKey(int keyCode) {
        if (!editable) {
            return;
        }
        long now = System.currentTimeMillis();
        // -8 is the clear key: it drops the last character if there is one, and it breaks the tap
        // sequence so that the next digit starts a new character.
        if (keyCode == -8) {
            if (text.length() > 0) {
                text.setLength(text.length() - 1);
            }
            lastKey = -1;
        } else if (keyCode >= '0' && keyCode <= '9') {
            String letters = KEYS[keyCode - '0'];
            // A repeat advances the last character: with "abc2" and a last char of 'b', indexOf
            // gives 1, so the char becomes 'c'; after '2' the modulo wraps back to 'a'.
            if (keyCode == lastKey && now - lastTime < 1000L && text.length() > 0) {
                char last = text.charAt(text.length() - 1);
                text.setCharAt(text.length() - 1, letters.charAt((letters.indexOf(last) + 1) % letters.length()));
            } else {
                text.append(letters.charAt(0));
            }
            lastKey = keyCode;
        } else if (keyCode >= 32) {
            text.append((char) keyCode);
            lastKey = -1;
        }
        // Set for every key, ignored ones included, so the one-second window counts from the
        // latest key of any kind.
        lastTime = now;
    }

    public final void reset() {
        text.setLength(0);
        lastKey = -1;
    }

    public final void setText(String text) {
        this.text = new StringBuffer(text);
        lastKey = -1;
    }

    public final String getText() {
        return text.toString();
    }

    public final void draw(Graphics g) {
        g.setColor(0x101010);
        g.fillRect(x, y, width, height);
        if (showBorder) {
            g.setColor(0xFFFFFF);
            g.drawRect(x, y, width - 1, height - 1);
        }
        // While editable, a bar is appended for frames 0 to 4 of every 10, which makes it blink.
        String shown = getText() + (editable && GameRenderer.frame % 10 < 5 ? "|" : "");
        GameRenderer.mainFont.drawString(g, shown, x + 2, y + 2, 0);
    }
}
