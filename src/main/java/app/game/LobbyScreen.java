package app.game;

/**
 * The lobby where matches are found, shown as a room is.
 */
public final class LobbyScreen extends RoomScreen {
    private static LobbyScreen instance;

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }
}
