package app.game;

/** Holds static state that the Static registry (index 75) resets. */
public final class Spike {
    public static int valueE;
    public static int valueC;
    public static int valueF;
    public static int valueG;
    public static int valueH;
    public static int valueD;

    public static void cinitclone() {}
}
