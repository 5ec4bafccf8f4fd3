/*
 * Plain static fields with no initializers, so each one starts at Java's default (zero, false or
 * null) and keeps whatever value other code assigns to it. No method of this class reads or writes
 * any of them.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 27) resets. */
public final class Board {
    public static int value3;
    public static Image value4;
    public static SpriteLoader value5;
    public static short[] value6;
    public static short value7;
    public static short valueB;
    public static short[] valueB3;
    public static byte[] value8;
    public static int valueB4;
    public static byte value9;
    public static byte valueB5;
    /**
     * Like every Vector and array field here, this one starts as null rather than empty, so a
     * reader must create it before adding to it.
     */
    public static Vector value10;
    public static Vector valueB6;
    public static Vector valueC;
    public static Vector valueD;
    public static int valueJ;
    public static Vector valueJ2;
    public static int[] value12;
    public static Avatar value13;
    public static Widget value14;
    public static Image valueB7;
    public static SpriteLoader valueB8;
    public static int[] valueB9;
    public static int valueC2;
    public static int valueD2;
    public static int valueK;
    public static Point value15;
    public static Vector valueE;
    public static Vector valueF;
    public static Vector valueG;
    public static int valueE2;
    public static Pulse value16;
    public static int valueL;
    public static int valueM2;
    public static int valueN;
    public static int valueQ;
    public static int valueR;
    public static int valueF2;
    public static int valueG2;
    public static int valueV;
    public static byte valueC5;
    public static int valueH;
    public static int valueI;
    public static boolean value20;
    public static Vector valueH2;
    public static Vector valueI2;

    /**
     * Empty, so a call leaves every field above exactly as it was.
     */
    public static void cinitclone() {}
}
