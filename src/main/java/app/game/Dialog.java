/*
 * Public static fields with no initializers and an empty cinitclone, so after loading every
 * reference is null, every number 0 and every boolean false until other code assigns them.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 15) resets. */
public final class Dialog {
    public static Dialog value3;
    public static int value4;
    public static Vector value6;
    public static Vector valueI;
    public static Vector valueB2;
    public static Vector valueC;
    public static Vector valueD;
    public static Vector valueE;
    public static Vector valueF;
    public static Vector valueG;
    /**
     * value7 and value8 start as null array references, so code must create them before it reads
     * or stores any element.
     */
    public static Vector[] value7;
    public static Image[] value8;
    public static Image value9;
    public static Image valueB3;
    public static SpriteLoader value10;
    public static SpriteLoader valueB4;
    public static SpriteLoader valueC2;
    public static SpriteLoader valueD2;
    public static SpriteLoader valueE2;
    public static SpriteLoader valueF2;
    public static int valueB5;
    public static int valueC3;
    public static Point value13;
    public static Point valueB6;
    public static Point valueC4;
    public static Point valueD3;
    public static byte value14;
    public static byte valueB7;
    public static int valueE4;
    public static int valueF3;
    public static int valueM2;
    public static int valueO;
    public static Widget value17;
    public static Widget valueB8;
    public static Widget valueC5;
    public static Widget valueD6;

    public static void cinitclone() {}
}
