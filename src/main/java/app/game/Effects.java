package app.game;

import java.util.Hashtable;

/**
 * The effects active on the local player, by id.
 */
public final class Effects {
    public static Hashtable current = new Hashtable();
}
