package app.game;

/** Holds static state that the Static registry (index 23) resets. */
public final class Cursor {
    public static boolean value3;

    public static void cinitclone() {}
}
