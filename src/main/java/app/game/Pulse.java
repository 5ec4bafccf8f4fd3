package app.game;

/** Holds static state that the Static registry (index 72) resets. */
public final class Pulse {
    public static byte value4;
    public static byte valueB3;
    public static Point value5;
    public static boolean value6;
    public static boolean valueB4;

    public static void cinitclone() {}
}
