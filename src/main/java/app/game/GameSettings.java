package app.game;

/**
 * The player's options; option 1 set to 1 hides the speech bubbles.
 */
public final class GameSettings {
    private static GameSettings instance = new GameSettings();
    public int[] options = new int[4];

    public static GameSettings getInstance() {
        return instance;
    }
}
