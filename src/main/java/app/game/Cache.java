package app.game;

import java.util.Hashtable;

/**
 * Views the server sent, kept by key until the session ends.
 */
public final class Cache {
    public static Hashtable entries = new Hashtable();

    public static void clear() {
        entries.clear();
    }
}
