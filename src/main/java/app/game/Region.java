package app.game;

/** Holds static state that the Static registry (index 67) resets. */
public final class Region {
    public static Region value4;

    public static void cinitclone() {}
}
