package app.game;

/** Holds static state that the Static registry (index 58) resets. */
public final class Prompt {
    public static Prompt value5;

    public static void cinitclone() {}
}
