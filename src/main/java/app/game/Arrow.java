package app.game;

/** Holds static state that the Static registry (index 78) resets. */
public final class Arrow {
    public static int valueW;
    public static int valueX;
    public static int valueY;
    public static byte valueG2;
    public static byte valueH2;
    public static byte valueI2;
    public static byte valueJ;
    public static boolean valueK;

    public static void cinitclone() {}
}
