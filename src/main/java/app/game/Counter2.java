package app.game;

/** Holds static state that the Static registry (index 85) resets. */
public final class Counter2 {
    public static int value7;
    public static Button2 value8;

    public static void cinitclone() {}
}
