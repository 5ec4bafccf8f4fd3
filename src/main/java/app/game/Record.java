package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 55) resets. */
public final class Record {
    public static Record value3;
    public static int valueM;
    public static int valueN;
    public static int valueO;
    public static int valueP;
    public static int valueQ;
    public static Image value6;
    public static boolean value7;
    public static int value8;

    public static void cinitclone() {}
}
