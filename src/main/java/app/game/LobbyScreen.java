package app.game;

/**
 * The lobby where matches are found.
 */
public final class LobbyScreen extends BaseScreen {
    private static LobbyScreen instance;

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }
}
