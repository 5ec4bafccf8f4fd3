package app.game;

/** Holds static state that the Static registry (index 86) resets. */
public final class Anchor {
    public static Anchor value14;
    public static Point[] value17;
    public static Point[] valueB9;
    public static Point[] valueC;
    public static int valueE;
    public static int valueF;

    public static void cinitclone() {}
}
