package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 22) resets. */
public final class Wave {
    public static short value4;
    public static SpriteLoader[] value6;
    public static Image[] value7;

    public static void cinitclone() {}
}
