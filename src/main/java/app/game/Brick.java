package app.game;

/** Holds static state that the Static registry (index 12) resets. */
public final class Brick {
    public static Brick value3;

    public static void cinitclone() {}
}
