package app.game;

import java.util.Vector;

/**
 * The objects of the loaded map.
 */
public final class MapData {
    public static Vector objects = new Vector();
}
