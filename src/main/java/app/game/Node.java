package app.game;

/** Holds static state that the Static registry (index 84) resets. */
public final class Node {
    public static SpriteLoader value6;
    public static Listener value7;
    public static short[] value8;

    public static void cinitclone() {}
}
