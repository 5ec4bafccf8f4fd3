/*
 * Shared static arrays of bytes, ints and shorts, some two-dimensional, plus two int values;
 * cinitclone is empty, so calling it leaves every field as it is.
 */
package app.game;

/** Holds static state that the Static registry (index 79) resets. */
public final class Ribbon {
    public static byte[] valueB;
    public static byte[] valueC;
    public static byte[] valueD;
    public static byte[] valueE;
    public static int[] value3;
    public static int[] valueB3;
    public static int[][] value4;
    public static int[][] valueB4;
    public static short[][] value5;
    public static int valueC2;
    public static int valueD2;
    public static int[][] valueC3;
    public static int[][] valueD3;

    public static void cinitclone() {}
}
