package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 64) resets. */
public final class Lane {
    public static Lane value3;
    public static int value4;
    public static Image value5;

    public static void cinitclone() {}
}
