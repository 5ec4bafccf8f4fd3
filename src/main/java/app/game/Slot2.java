package app.game;

/** Holds static state that the Static registry (index 71) resets. */
public final class Slot2 {
    public static Slot2 value3;
    public static boolean value7;
    public static boolean valueB3;

    public static void cinitclone() {}
}
