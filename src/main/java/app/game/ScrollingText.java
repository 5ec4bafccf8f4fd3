package app.game;

import javax.microedition.lcdui.Font;

/**
 * A line of the main font that scrolls left when it is wider than its view.
 */
public final class ScrollingText {
    public String text;
    public int width;
    public int offset;

    ScrollingText(String text) {
        this.text = text;
        width = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM).stringWidth(text);
    }

    /** One step; past the end it starts over with a pause (a negative offset). */
    public final void scroll(int view) {
        if (++offset > width - view) {
            offset = -20;
        }
    }
}
