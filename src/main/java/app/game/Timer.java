package app.game;

/** Holds static state that the Static registry (index 18) resets. */
public final class Timer {
    public static Timer value5;

    public static void cinitclone() {}
}
