package app.game;

/** Holds static state that the Static registry (index 16) resets. */
public final class Pause {
    public static Piece value7;
    public static Pause value8;
    public static int valueB;
    public static int valueC;

    public static void cinitclone() {}
}
