package app.game;

public final class LobbyScreen extends BaseScreen {
}
