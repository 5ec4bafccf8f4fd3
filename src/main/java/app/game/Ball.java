package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 11) resets. */
public final class Ball {
    public static Ball value3;
    public static byte value4;
    public static SpriteLoader value5;
    public static Image value6;
    public static Image valueB;

    public static void cinitclone() {}
}
