package app.game;

public final class RoomScreen extends BaseScreen {
}
