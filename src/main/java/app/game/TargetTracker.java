package app.game;

/**
 * The player the local player has targeted.
 */
public final class TargetTracker {
    private static TargetTracker instance = new TargetTracker();
    public Player target;

    public static TargetTracker getInstance() {
        return instance;
    }
}
