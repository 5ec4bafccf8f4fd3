package app.game;

/** Holds static state that the Static registry (index 62) resets. */
public final class Cell {
    public static Cell value3;

    public static void cinitclone() {}
}
