package app.game;

/** Holds static state that the Static registry (index 54) resets. */
public final class GameRendererNothingPlaceholder {
    public static int valueQ;
    public static int valueR;
    public static int valueS;
    public static int valueT;

    public static void cinitclone() {}
}
