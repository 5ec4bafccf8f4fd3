package app.game;

/** Holds static state that the Static registry (index 73) resets. */
public final class Wall {
    public static Point value7;
    public static Point valueC;
    public static byte valueD;
    public static byte valueE;
    public static short value8;

    public static void cinitclone() {}
}
