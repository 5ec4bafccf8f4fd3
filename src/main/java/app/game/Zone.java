package app.game;

/** Holds static state that the Static registry (index 69) resets. */
public final class Zone {
    public static Zone value3;
    public static short value5;
    public static boolean value6;
    public static boolean valueB4;

    public static void cinitclone() {}
}
