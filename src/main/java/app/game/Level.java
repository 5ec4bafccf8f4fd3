package app.game;

/** Holds static state that the Static registry (index 6) resets. */
public final class Level {
    public static Level value5;
    public static BaseScreen value7;

    public static void cinitclone() {}
}
