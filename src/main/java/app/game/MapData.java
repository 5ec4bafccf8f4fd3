package app.game;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The loaded map: its id and its objects (MapSprites), from the M rows of /city.txt; the map's
 * own objects (C rows) are its cache.
 */
public final class MapData {
    public static Vector objects;
    public static int mapId;
    static Hashtable cache = new Hashtable();

    static {
        Static.regClass(96);
        cinitclone();
    }

    public static void cinitclone() {
        objects = new Vector();
    }

    public static MapObject getCachedObject(short id) {
        return (MapObject) cache.get(new Integer(id));
    }

    public static void load(int id) {
        Vector rows = SpriteBank.mapRows;
        mapId = id;
        objects.removeAllElements();
        for (int i = 0; i < rows.size(); i++) {
            int[] r = (int[]) rows.elementAt(i);
            if (r[1] == id) {
                MapSprite sprite = new MapSprite(0, r[3], r[4], 0, (short) r[2]);
                sprite.transform = (byte) r[5];
                sprite.fromCache = r[6] == 1;
                objects.addElement(sprite);
            }
        }
    }

    /** The ids of the maps, in table order. */
    static Vector mapIds() {
        Vector rows = SpriteBank.mapRows;
        Vector ids = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            Integer id = new Integer(((int[]) rows.elementAt(i))[1]);
            if (!ids.contains(id)) {
                ids.addElement(id);
            }
        }
        return ids;
    }
}
