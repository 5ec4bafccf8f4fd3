package app.game;

/** Holds static state that the Static registry (index 26) resets. */
public final class Combo {
    public static int value7;

    public static void cinitclone() {}
}
