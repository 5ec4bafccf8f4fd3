package app.game;

/** Holds static state that the Static registry (index 43) resets. */
public final class Stone {
    public static Stone value3;
    public static int valueO;
    public static boolean value9;

    public static void cinitclone() {}
}
