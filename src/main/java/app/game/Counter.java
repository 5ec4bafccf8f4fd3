package app.game;

/** Holds static state that the Static registry (index 10) resets. */
public final class Counter {
    public static int[][] value4;
    public static byte value6;
    public static byte valueB3;

    public static void cinitclone() {}
}
