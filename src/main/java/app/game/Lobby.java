package app.game;

import java.util.Vector;

/**
 * The players of the last lobby opened, or null before one opens.
 */
public final class Lobby {
    public static Vector players;

    static {
        Static.regClass(95);
        cinitclone();
    }

    public static void cinitclone() {}
}
