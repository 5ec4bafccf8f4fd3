package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 40) resets. */
public final class Preview {
    public static Preview value3;
    public static Image valueB;
    public static Image valueI;
    public static Image value5;
    public static boolean value6;

    public static void cinitclone() {}
}
