package app.game;

/** Holds static state that the Static registry (index 81) resets. */
public final class Ring {
    public static Ring value6;

    public static void cinitclone() {}
}
