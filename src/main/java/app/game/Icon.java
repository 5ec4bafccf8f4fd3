package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 52) resets. */
public final class Icon {
    public static Icon value3;
    public static Image value4;
    public static SpriteLoader value5;
    public static String value7;

    public static void cinitclone() {}
}
