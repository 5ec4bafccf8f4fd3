package app.game;

/** Holds static state that the Static registry (index 51) resets. */
public final class Scroll {
    public static Scroll value14;
    public static int valueQ;
    public static int valueR;

    public static void cinitclone() {}
}
