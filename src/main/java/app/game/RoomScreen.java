package app.game;

/**
 * The room a match is played in.
 */
public final class RoomScreen extends BaseScreen {
    public static RoomScreen instance;
}
