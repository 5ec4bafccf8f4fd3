package app.game;

/** Holds static state that the Static registry (index 68) resets. */
public final class Path {
    public static Path value3;

    public static void cinitclone() {}
}
