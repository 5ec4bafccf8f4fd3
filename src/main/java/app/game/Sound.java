package app.game;

/** Holds static state that the Static registry (index 2) resets. */
public final class Sound {
    public static boolean flagD;
    public static boolean flagE;
    public static Point value7;
    public static byte valueD2;
    public static short value8;

    public static void cinitclone() {}
}
