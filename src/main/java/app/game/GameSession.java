package app.game;

/**
 * The round the seats play.
 */
public final class GameSession {
    /** The turn order is known: the seats take their places for it. */
    public static void onOrder() {
        PlacementScreen.instance.refreshIds();
    }
}
