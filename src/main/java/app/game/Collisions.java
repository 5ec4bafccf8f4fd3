package app.game;

/**
 * Sets a seated opponent to face the local player across the board.
 */
public final class Collisions {
    public static void apply(Player p) {
        p.facing = 1;
    }
}
