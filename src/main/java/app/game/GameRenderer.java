/*
 * Each frame delivers network packets, handles queued keys, passes input to the owner (the active
 * dialog, else the current screen), updates the screen and the dialog, ages floating texts and
 * then clears one-frame input. Key and pointer callbacks only record state or queue codes, and the
 * frame consumes them. All of this state is static and shared by every view. init must run before
 * any frame or paint, because it creates the canvas, the fonts and the menu that those read.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The one canvas of the game: it runs the frame loop, routes keys and touches to the message,
 * the menu, the dialog or the current screen, and paints them in that order from the top.
 */
public final class GameRenderer extends lib.Canvas {
    public static GameRenderer canvas;
    public static int screenWidth, screenHeight, footerHeight, centerX, panelY, floorY;
    public static int popupX, popupY, edgeMargin, topMargin, zoomLevel;
    public static int frameRate = 20;
    public static int frame;
    public static BitmapFont mainFont, smallFont, largeFont, titleFont, scoreFont, timerFont;
    /**
     * Indexes 0 to 9 are digit keys, and directions map to 2, 4, 6 and 8. dispatchKey sets an
     * entry and frame clears them all, so a key reads true only during the frame that handled it.
     */
    public static boolean[] keyStates = new boolean[10];
    public static int touchX, touchY;
    public static boolean touchPressed, tapped, dragging, dragReleased;
    public static GameCanvas currentScreen, activeDialog;
    public static MenuPanel menu;
    /** Messages waiting for a key, oldest first: the label is the text, the callback runs on OK. */
    public static Vector messages = new Vector();
    /** Floating texts and images: {text or Image, x, y, speed, delay, life}. */
    static Vector floating;
    /**
     * keyPressed only appends codes here. frame handles them in order of arrival, before the
     * owner's handleInput, so that input sees this frame's keys.
     */
    static Vector keyQueue;
    private static int dragStartX, dragStartY;
    /**
     * Set by pointerReleased, it makes the next frame call onTouch once, and frame then clears it.
     */
    private static boolean released;

    static {
        Static.regClass(90);
        cinitclone();
    }

    /**
     * messages is created where it is declared, not here, so only the floating texts and the key
     * queue start empty on each call.
     */
    public static void cinitclone() {
        floating = new Vector();
        keyQueue = new Vector();
    }

    private GameRenderer() {
        super(frameRate);
    }

    /** Creates the canvas, drops what an earlier start left shown, and sets the sizes and fonts. */
    public static GameRenderer init() {
        canvas = new GameRenderer();
        // A restart in the same VM would otherwise still show the old dialog and messages.
        activeDialog = null;
        messages.removeAllElements();
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        // With a 360-pixel-wide screen the scale is 2; with 240 pixels it is 1.
        GameCanvas.scale = screenWidth >= 360 ? 2 : 1;
        mainFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xFFFFFF);
        smallFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
        largeFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFFFFF);
        titleFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFD800);
        scoreFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFFFF);
        timerFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFD800);
        GameCanvas.lineHeight = GameCanvas.fontHeight = mainFont.getHeight();
        GameCanvas.smallFontHeight = smallFont.getHeight();
        // The soft-key bar at the bottom is one line plus 4 pixels high, and pointerPressed treats
        // touches inside it as soft keys.
        footerHeight = GameCanvas.fontHeight + 4;
        centerX = screenWidth / 2;
        // For a screen 320 pixels high, panelY is 130.
        panelY = screenHeight / 2 - 30;
        floorY = screenHeight;
        popupX = centerX;
        popupY = screenHeight / 3;
        edgeMargin = topMargin = 20;
        menu = new MenuPanel();
        return canvas;
    }

    public static void setScreen(GameCanvas screen) {
        currentScreen = screen;
        screen.layout();
    }

    public static void showDialog(GameCanvas dialog) {
        activeDialog = dialog;
        dialog.layout();
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    public static void closePopup() {
        Popup.current = null;
    }

    public static void closeMenu() {
        menu.visible = false;
    }

    public static void showMessage(String text) {
        messages.addElement(new Button(text, null));
    }

    /** The command runs when the message is dismissed. */
    public static void showMessage(String text, Action command) {
        messages.addElement(new Button(text, command));
    }

    /** OK runs the action; the right soft key dismisses the question without it. */
    public static void showConfirm(String text, Action action) {
        Button question = new Button(text, action);
        // id 1 marks a question. dispatchKey removes a message on OK or the right soft key, but
        // runs the question's action only on OK, while a plain message (id 0) runs its command on
        // either key.
        question.id = 1;
        messages.addElement(question);
    }

    /** Text that rises by speed pixels a frame after delay frames (a negative delay shows it at once). */
    public static void showFloatingText(String text, int x, int y, int speed, int delay) {
        // Entry layout: {x, y, speed, delay, life}. life starts at 30 frames and counts down only
        // once the delay is over.
        floating.addElement(new Object[] { text, new int[] { x, y, speed, delay, 30 } });
    }

    public static void showFloatingImage(int speed, int x, int y, Image image, int delay) {
        floating.addElement(new Object[] { image, new int[] { x, y, speed, delay, 30 } });
    }

    public static void invalidate() {
        canvas.repaint();
    }

    /** Forgets the input and the floating texts of the previous view. */
    public static void reset() {
        for (int i = 0; i < keyStates.length; i++) {
            keyStates[i] = false;
        }
        touchPressed = tapped = dragging = dragReleased = false;
        floating.removeAllElements();
    }

    public static void beginFrame(Graphics g) {
        // Undoes any translation left by an earlier painter and restores the full-screen clip, so
        // each layer draws in screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isKeyPressed(int key) {
        return keyStates[key];
    }

    /** How far the drag went back from where it started. */
    public static int dragDeltaX() {
        // Positive when the finger moved left: a start at 100 and a current x of 60 give 40.
        return dragStartX - touchX;
    }

    public static int dragDeltaY() {
        return dragStartY - touchY;
    }

    public static boolean isInside(int x, int y, int width, int height) {
        return touchX >= x && touchX < x + width && touchY >= y && touchY < y + height;
    }

    /** Runs a button: its callback, or else the owner's handler with its id and parameter. */
    public static void press(Button button, GameCanvas owner) {
        // Pressing a null button or the NONE placeholder does nothing, not even onPress.
        if (button == null || button == BaseScreen.NONE) {
            return;
        }
        button.onPress();
        if (button.callback != null) {
            button.callback.execute();
        } else if (owner != null) {
            owner.handleAction(button.id, button.param);
        }
    }

    private static GameCanvas owner() {
        return activeDialog != null ? activeDialog : currentScreen;
    }

    protected final void frame() {
        frame++;
        // Packets are handled first, so what their handlers change is seen by this frame's input
        // and updates.
        if (Network.connection != null) {
            Network.connection.dispatch();
        }
        while (keyQueue.size() > 0) {
            int code = ((Integer) keyQueue.elementAt(0)).intValue();
            keyQueue.removeElementAt(0);
            dispatchKey(code);
        }
        GameCanvas owner = owner();
        // While a message is shown or the menu is open, the owner gets no input; dispatchKey gives
        // keys to those first.
        if (owner != null && messages.isEmpty() && !menu.visible) {
            owner.handleInput();
            if (released) {
                owner.onTouch(touchX, touchY);
            }
        }
        if (currentScreen != null) {
            currentScreen.update();
        }
        // A dialog that is also the current screen is updated only once.
        if (activeDialog != null && activeDialog != currentScreen) {
            activeDialog.update();
        }
        // The loop runs backwards, so removing an entry does not skip the next one. With delay 2,
        // an entry waits 2 frames, then rises by speed for 30 frames as life falls from 30 to 0,
        // and is removed on the next frame when life reaches -1. A negative delay starts it rising
        // at once.
        for (int i = floating.size() - 1; i >= 0; i--) {
            int[] f = (int[]) ((Object[]) floating.elementAt(i))[1];
            if (f[3] > 0) {
                f[3]--;
            } else if (--f[4] < 0) {
                floating.removeElementAt(i);
            } else {
                f[1] -= f[2];
            }
        }
        // Cleared only after every consumer has run, so taps, drags and keys last exactly one
        // frame.
        for (int i = 0; i < keyStates.length; i++) {
            keyStates[i] = false;
        }
        tapped = touchPressed = dragReleased = released = false;
    }

    private void dispatchKey(int code) {
        // Select (-5), the left soft key (-6) and any other negative code whose game action is
        // FIRE count as OK; the right soft key (-7) never does.
        boolean ok = code == -5 || code == -6 || (code != -7 && code < 0 && getGameAction(code) == FIRE);
        if (!messages.isEmpty()) {
            if (ok || code == -7) {
                Button message = (Button) messages.elementAt(0);
                messages.removeElementAt(0);
                // A question dismissed with the right soft key is removed without running its
                // action.
                if (ok || message.id == 0) {
                    press(message, null);
                }
            }
            return;
        }
        if (menu.visible) {
            menu.keyPressed(code, getGameAction(code));
            return;
        }
        GameCanvas owner = owner();
        if (owner == null) {
            return;
        }
        // A digit key gives 0 to 9. A negative code that maps to a direction gives that
        // direction's digit, and every other key gives -1 and sets no key state.
        int key = code >= '0' && code <= '9' ? code - '0' : -1;
        if (code < 0) {
            switch (getGameAction(code)) {
            case UP:
                key = 2;
                break;
            case LEFT:
                key = 4;
                break;
            case RIGHT:
                key = 6;
                break;
            case DOWN:
                key = 8;
                break;
            }
        }
        // -6 also counts as OK, so it must be checked first to reach leftCmd rather than the
        // focused button.
        if (code == -6) {
            press(owner.leftCmd, owner);
        } else if (code == -7) {
            press(owner.rightCmd, owner);
        } else if (ok) {
            // Select presses the focused button if there is one, else the left command.
            press(Screen.focusedButton != null ? Screen.focusedButton : owner.leftCmd, owner);
        } else {
            if (key >= 0) {
                keyStates[key] = true;
            }
            owner.onKey(code);
        }
    }

    protected final void keyPressed(int code) {
        keyQueue.addElement(new Integer(code));
    }

    protected final void pointerPressed(int x, int y) {
        // The bar is split into thirds. On a 240-pixel-wide screen, x below 80 gives -6, x above
        // 160 gives -7 and the middle gives -5. These go through the key queue and set no touch
        // state.
        if (y >= screenHeight - footerHeight) {
            keyPressed(x < screenWidth / 3 ? -6 : x > screenWidth * 2 / 3 ? -7 : -5);
            return;
        }
        touchX = dragStartX = x;
        touchY = dragStartY = y;
        touchPressed = true;
        dragging = false;
    }

    protected final void pointerDragged(int x, int y) {
        touchX = x;
        touchY = y;
        dragging = true;
    }

    protected final void pointerReleased(int x, int y) {
        touchX = x;
        touchY = y;
        // A release after any drag sets dragReleased instead of tapped, so a drag is never also a
        // tap.
        if (dragging) {
            dragReleased = true;
        } else {
            tapped = true;
        }
        dragging = false;
        released = true;
    }

    /** A message's lines: cut at its line breaks, and at a space where a line gets wider than width. */
    static Vector lines(String text, int width) {
        // Widths come from the lcdui medium font, not from the BitmapFont that draws the lines.
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Vector lines = new Vector();
        int start = 0;
        int space = -1;
        for (int i = 0; i <= text.length(); i++) {
            // A break is added after the last character, so the final line is emitted by the same
            // code as an explicit line break.
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == ' ' || c == '\n') {
                // When the text since start is too wide, it is cut at the last space. "one two",
                // too wide as a whole, gives "one", and the line break at the end gives "two". A
                // single word wider than width stays whole, because no space lies after start.
                if (space >= start && font.stringWidth(text.substring(start, i)) > width) {
                    lines.addElement(text.substring(start, space));
                    start = space + 1;
                }
                space = i;
                if (c == '\n') {
                    lines.addElement(text.substring(start, i));
                    start = i + 1;
                }
            }
        }
        return lines;
    }

    protected final void paint(Graphics g) {
        beginFrame(g);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            currentScreen.paintOverlay(g);
        }
        if (activeDialog != null && activeDialog != currentScreen) {
            beginFrame(g);
            activeDialog.paintOverlay(g);
        }
        beginFrame(g);
        if (menu.visible) {
            menu.draw(g);
        }
        if (Popup.current != null) {
            Popup.current.draw(g);
        }
        GameCanvas owner = owner();
        if (owner != null) {
            g.setColor(0x202040);
            g.fillRect(0, screenHeight - footerHeight, screenWidth, footerHeight);
            int y = screenHeight - footerHeight + 2;
            if (owner.leftCmd != null && owner.leftCmd.label != null) {
                mainFont.drawString(g, owner.leftCmd.label, 2, y, 0);
            }
            if (owner.rightCmd != null && owner.rightCmd.label != null) {
                mainFont.drawString(g, owner.rightCmd.label, screenWidth - 2, y, 1);
            }
            if (Screen.focusedButton != null && Screen.focusedButton.label != null) {
                mainFont.drawString(g, Screen.focusedButton.label, centerX, y, 2);
            }
        }
        // On other screens, floating entries are placed relative to the camera.
        if (!(currentScreen instanceof BaseScreen)) {
            // Over the scene the floating texts stand in the world.
            g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
        }
        for (int i = 0; i < floating.size(); i++) {
            Object[] f = (Object[]) floating.elementAt(i);
            int[] v = (int[]) f[1];
            // Entries still in their delay are not drawn.
            if (v[3] <= 0) {
                if (f[0] instanceof Image) {
                    g.drawImage((Image) f[0], v[0], v[1], Graphics.HCENTER | Graphics.BOTTOM);
                } else {
                    titleFont.drawString(g, (String) f[0], v[0], v[1], 2);
                }
            }
        }
        beginFrame(g);
        if (Assets.loadingText != null) {
            mainFont.drawString(g, Assets.loadingText, centerX, screenHeight / 2, 2);
        }
        if (!messages.isEmpty()) {
            Button message = (Button) messages.elementAt(0);
            Vector lines = lines(message.label, screenWidth - 24);
            // The box is two lines taller than the text. With a font height of 16, 2 lines and a
            // 320-pixel-high screen, h is 64 and top is 128, and the lines are drawn at 144 and
            // 160.
            int h = GameCanvas.fontHeight * (lines.size() + 2);
            int top = (screenHeight - h) / 2;
            g.setColor(0x303060);
            g.fillRect(8, top, screenWidth - 16, h);
            g.setColor(0xFFFFFF);
            // drawRect covers one pixel more than its width and height, so subtracting 1 keeps the
            // outline on the filled area.
            g.drawRect(8, top, screenWidth - 17, h - 1);
            for (int i = 0; i < lines.size(); i++) {
                mainFont.drawString(g, (String) lines.elementAt(i), centerX, top + GameCanvas.fontHeight * (i + 1), 2);
            }
        }
    }

    /** The city's level: one slot per building type to build (index: the type, count: built). */
    public static Slot[] pendingLevel;

    /** A count with a dot every three digits: 1500 gives 1.500. */
    public static String formatNumber(int n) {
        String digits = String.valueOf(n);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            // A dot goes before each digit that has a multiple of three digits from it to the end.
            // 1500 gives 1.500 and -1500 gives -1.500, while -500 stays -500 because no dot
            // follows the minus sign.
            if (i > 0 && (digits.length() - i) % 3 == 0 && digits.charAt(i - 1) != '-') {
                text.append('.');
            }
            text.append(digits.charAt(i));
        }
        return text.toString();
    }

    /**
     * The level is cleared: none of it counts as built any more, what was floating goes and the
     * cleared text rises.
     */
    public static void clearLevel() {
        // The null check in the loop condition makes a null level a no-op.
        for (int i = 0; pendingLevel != null && i < pendingLevel.length; i++) {
            pendingLevel[i].count = 0;
        }
        // reset empties the floating list before the cleared text is added, so that text is the
        // only entry left floating.
        reset();
        showFloatingText(TextIds.levelDone, centerX, screenHeight / 2, 1, 0);
    }
}
