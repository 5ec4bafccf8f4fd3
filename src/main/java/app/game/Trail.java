package app.game;

/** Holds static state that the Static registry (index 37) resets. */
public final class Trail {
    public static Trail value3;

    public static void cinitclone() {}
}
