package app.game;

/**
 * The state of one login.
 */
public final class Session {
    public final long started = System.currentTimeMillis();

    /** Starts a new session. */
    public static void clear() {
        GameMidletNothing.session = new Session();
    }
}
