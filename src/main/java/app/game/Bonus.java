package app.game;

/** Holds static state that the Static registry (index 33) resets. */
public final class Bonus {
    public static Bonus value5;

    public static void cinitclone() {}
}
