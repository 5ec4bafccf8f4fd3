package app.game;

/** Holds static state that the Static registry (index 83) resets. */
public final class Grid2 {
    public static SpriteLoader value3;
    public static SpriteLoader valueB;
    public static Grid2 value4;
    public static int[] value5;
    public static byte value8;

    public static void cinitclone() {}
}
