package app.game;

/**
 * Which field of the form takes the typed keys.
 */
public final class InputState {
    public static int focus;

    public static void reset() {
        focus = 0;
    }
}
