package app.game;

/** Holds static state that the Static registry (index 30) resets. */
public final class Stage {
    public static Stage value3;

    public static void cinitclone() {}
}
