package app.game;

/** Holds static state that the Static registry (index 61) resets. */
public final class Pointer {
    public static Pointer value3;
    public static boolean valueD;

    public static void cinitclone() {}
}
