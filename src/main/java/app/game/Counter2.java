package app.game;

/** Holds static state that the Static registry (index 85) resets. */
public final class Counter2 {
    public static int value7;
    public static Point value8;

    public static void cinitclone() {}
}
