package app.game;

/** Holds static state that the Static registry (index 77) resets. */
public final class Crate {
    public static Crate value3;

    public static void cinitclone() {}
}
