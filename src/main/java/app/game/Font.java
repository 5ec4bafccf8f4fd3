package app.game;

/** Holds static state that the Static registry (index 41) resets. */
public final class Font {
    public static String[] value7;

    public static void cinitclone() {}
}
