/*
 * Static fields that only the registry names, with an empty reset hook.
 */
package app.game;

/** Holds static state that the Static registry (index 57) resets. */
public final class Option {
    public static Screen value5;
    public static int valueH;
    public static int value6;
    public static int valueI;
    public static boolean value7;
    public static int valueJ;
    public static int valueB3;
    public static short[] value8;
    public static short[] valueB4;
    public static int valueC2;
    public static byte[] value9;
    public static int valueK;
    public static boolean valueB5;
    public static byte[] valueB6;

    /**
     * The body is empty, so each field keeps its last value across a reset.
     */
    public static void cinitclone() {}
}
