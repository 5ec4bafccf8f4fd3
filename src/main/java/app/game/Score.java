package app.game;

/** Holds static state that the Static registry (index 7) resets. */
public final class Score {
    public static Score value5;

    public static void cinitclone() {}
}
