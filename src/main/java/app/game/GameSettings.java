package app.game;

/**
 * The player's options; option 1 set to 1 hides the speech bubbles.
 */
public final class GameSettings {
    static GameSettings instance;
    public int[] options = new int[4];

    static {
        Static.regClass(102);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new GameSettings();
    }

    public static GameSettings getInstance() {
        return instance;
    }
}
