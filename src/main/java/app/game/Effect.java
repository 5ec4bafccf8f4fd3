package app.game;

/** Holds static state that the Static registry (index 9) resets. */
public final class Effect {
    public static Effect value5;

    public static void cinitclone() {}
}
