package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The list menu over the screen: up and down select an entry, select or the left soft key
 * presses it, the right soft key closes the menu. Info lines show under the list.
 */
public final class MenuPanel {
    // Fields that only the Static registry names.
    public static MenuPanel value3;
    public static String[] value4;
    public static int valueB, valueC, valueD, valueO, valueP, valueQ, valueR, valueS, valueE, valueF, valueT, valueU, valueA, valueB2;
    public static Screen value10;
    public static boolean valueD2, valueE2;
    public static String value11;

    public static int selectedIndex;
    public static int cellSize;
    public static int width;
    public static boolean infoVisible;
    public static boolean awaitingTarget;
    public static Vector infoLines;
    public boolean visible;
    private Vector entries = new Vector();
    private int mode;

    static {
        Static.regClass(36);
        cinitclone();
    }

    public static void cinitclone() {
        selectedIndex = 0;
        cellSize = 20 * GameCanvas.scale;
        width = GameRenderer.screenWidth - 20;
        infoVisible = true;
        awaitingTarget = false;
        infoLines = new Vector();
    }

    public static void clearInfo() {
        infoLines.removeAllElements();
    }

    public static void addInfoLine(String line) {
        infoLines.addElement(line);
    }

    /** Shows the entries (Buttons): mode 0 a main list, 1 a sub-list, 2 a sub-list that closes when pressed. */
    public final void show(Vector entries, int mode) {
        this.entries = entries;
        this.mode = mode;
        selectedIndex = 0;
        width = GameRenderer.screenWidth - 20;
        clearInfo();
        visible = true;
    }

    public final void keyPressed(int code, int action) {
        int count = entries.size();
        if (code == -7) {
            GameRenderer.closeMenu();
        } else if (count == 0) {
            return;
        } else if (code == Canvas.KEY_NUM2 || action == Canvas.UP) {
            selectedIndex = (selectedIndex + count - 1) % count;
        } else if (code == Canvas.KEY_NUM8 || action == Canvas.DOWN) {
            selectedIndex = (selectedIndex + 1) % count;
        } else if (code == -5 || code == -6 || code == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
            // A sub-list (mode 2) closes when pressed: its entries hold indices that the press may shift.
            visible = mode != 2;
            GameRenderer.press((Button) entries.elementAt(selectedIndex), GameRenderer.currentScreen);
        }
    }

    public final void draw(Graphics g) {
        int rows = (GameRenderer.screenHeight - GameRenderer.footerHeight - 20) / cellSize - infoLines.size();
        int first = selectedIndex >= rows ? selectedIndex - rows + 1 : 0;
        int shown = Math.min(rows, entries.size() - first);
        int top = 10;
        g.setColor(0x182848);
        g.fillRect(10, top, width, shown * cellSize + infoLines.size() * GameCanvas.fontHeight + 4);
        for (int i = 0; i < shown; i++) {
            int y = top + 2 + i * cellSize;
            if (first + i == selectedIndex) {
                g.setColor(0x4060A0);
                g.fillRect(12, y, width - 4, cellSize);
            }
            ((Button) entries.elementAt(first + i)).draw(g, 14, y + (cellSize - GameCanvas.fontHeight) / 2);
        }
        for (int i = 0; i < infoLines.size(); i++) {
            GameRenderer.smallFont.drawString(g, (String) infoLines.elementAt(i), 14, top + 2 + shown * cellSize + i * GameCanvas.fontHeight, 0);
        }
    }
}
