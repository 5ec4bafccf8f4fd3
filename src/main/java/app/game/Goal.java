package app.game;

/** Holds static state that the Static registry (index 76) resets. */
public final class Goal {
    public static Goal value5;

    public static void cinitclone() {}
}
