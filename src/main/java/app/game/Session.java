package app.game;

/**
 * The state of one login.
 */
public final class Session {
    /** Starts a new session. */
    public static void clear() {
        GameMidletNothing.session = new Session();
    }
}
