package app.game;

/**
 * Leaves the game once the server has dropped the player.
 */
public final class DisconnectCommand implements Action {
    public final void execute() {
        GameMidletNothing.instance.exit();
    }
}
