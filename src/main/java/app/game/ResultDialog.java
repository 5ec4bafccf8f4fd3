/*
 * A shared overlay that lists text lines in a dark box centred above the footer; its content comes
 * either straight from show(Vector) or from setContent, which flattens titles, section entries and
 * records into one list, and any action closes it.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog of result lines over the screen; its soft key closes it.
 */
public final class ResultDialog extends GameCanvas {
    private static ResultDialog instance;
    Vector lines = new Vector();

    private ResultDialog() {
        leftCmd = new Button(TextIds.textOk, 0);
    }

    public static ResultDialog getInstance() {
        if (instance == null) {
            instance = new ResultDialog();
        }
        return instance;
    }

    /** Shows the lines as they are. */
    public final void show(Vector lines) {
        this.lines = lines;
        GameRenderer.showDialog(this);
    }

    /** Titles, then each section's lines, then the records. */
    public final void setContent(String[] titles, Vector[] sections, Vector records) {
        // A new Vector, so a list handed to show earlier is left unchanged; a null section adds
        // only its title.
        lines = new Vector();
        for (int i = 0; i < titles.length; i++) {
            lines.addElement(titles[i]);
            if (sections[i] != null) {
                for (int j = 0; j < sections[i].size(); j++) {
                    lines.addElement(sections[i].elementAt(j).toString());
                }
            }
        }
        for (int i = 0; i < records.size(); i++) {
            lines.addElement(records.elementAt(i).toString());
        }
    }

    public final void show() {
        GameRenderer.showDialog(this);
    }

    public final void handleAction(int action, int param) {
        GameRenderer.closeDialog();
    }

    public final void paintOverlay(Graphics g) {
        // One line per entry plus 8 pixels of padding: 3 lines at 12 pixels give 44, and a 320
        // screen minus a 20 footer gives top (300 - 44) / 2 = 128.
        int h = lines.size() * GameCanvas.fontHeight + 8;
        int top = (GameRenderer.screenHeight - GameRenderer.footerHeight - h) / 2;
        g.setColor(0x202838);
        g.fillRect(6, top, GameRenderer.screenWidth - 12, h);
        for (int i = 0; i < lines.size(); i++) {
            GameRenderer.mainFont.drawString(g, (String) lines.elementAt(i), 10, top + 4 + i * GameCanvas.fontHeight, 0);
        }
    }
}
