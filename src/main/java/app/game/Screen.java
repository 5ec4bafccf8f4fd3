package app.game;

import javax.microedition.lcdui.Image;

/**
 * A full view with phases; the focused button is shared across screens.
 */
public abstract class Screen extends GameCanvas {
    // Fields that only the Static registry names.
    public static Image valueC, valueD, valueE, valueF, valueG4, valueH3;
    public static int valueI3, valueJ, valueK, valueL;

    public static Button focusedButton;
    /** Gap between a seat's score and the icon under it. */
    public static int scoreIconGap;
    int phase, subPhase, idlePhase, idleSubPhase, resultSubPhase;

    static {
        Static.regClass(32);
        cinitclone();
    }

    public static void cinitclone() {
        focusedButton = null;
        scoreIconGap = 12;
    }
}
