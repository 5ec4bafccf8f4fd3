/*
 * Static fields that only the registry names. Among them, value10 is a lib.Canvas, not the MIDP
 * canvas.
 */
package app.game;

import lib.Canvas;

/** Holds static state that the Static registry (index 42) resets. */
public final class Piece {
    public static int valueM;
    public static int[] value5;
    public static int valueE;
    public static String[] valueB3;
    public static String[] valueC3;
    public static String[] valueD2;
    public static int valueO;
    public static boolean valueB4;
    public static int valueK;
    public static int valueL;
    public static int valueR;
    public static int valueS;
    public static SpriteLoader value9;
    public static Canvas value10;
    public static Listener value11;
    public static String valueE2;
    public static int[][] value13;

    /**
     * The body is empty, so a reset leaves every field holding its last value.
     */
    public static void cinitclone() {}
}
