package app.game;

/** Holds static state that the Static registry (index 39) resets. */
public final class Gauge {
    public static boolean value7;
    public static boolean valueB4;
    public static boolean valueC2;

    public static void cinitclone() {}
}
