package app.game;

/** Holds static state that the Static registry (index 24) resets. */
public final class Tutorial {
    public static Tutorial value5;

    public static void cinitclone() {}
}
