/*
 * Has no behaviour of its own: the public static fields are shared slots that any class can read
 * or write. cinitclone is empty and leaves them as they are.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 1) resets. */
public final class Tile {
    public static byte value3;
    public static short[] value4;
    public static int value5;
    public static int value6;
    public static Layer[] value7;
    public static Sprite[] value8;
    public static Image[] value9;
    public static Actor[] value10;
    public static Vector value11;
    public static Vector value12;
    public static int value13;

    public static void cinitclone() {}
}
