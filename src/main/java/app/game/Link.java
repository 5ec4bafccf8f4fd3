package app.game;

/** Holds static state that the Static registry (index 82) resets. */
public final class Link {
    public static SpriteLoader value7;

    public static void cinitclone() {}
}
