package app.game;

import java.util.Vector;

/**
 * The players of the open lobby, or null when none is open.
 */
public final class Lobby {
    public static Vector players;
}
