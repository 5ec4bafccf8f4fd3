package app.game;

import java.util.Vector;

/**
 * The player's city: its buildings (and the avatar walking in it), in tiles of 24 units.
 */
public final class City {
    static City instance;
    /** Armed by a removal: firing it puts the building back. */
    static Trigger undo;
    Vector buildings = new Vector();
    private int lastId;

    static {
        Static.regClass(88);
        cinitclone();
    }

    public static void cinitclone() {
        undo = new Trigger();
    }

    public static City getInstance() {
        if (instance == null) {
            instance = new City();
            Avatar mayor = new Avatar();
            mayor.spriteId = 9;
            mayor.frame = 1;
            mayor.x = mayor.y = CityScreen.TILE;
            instance.addBuilding(mayor);
        }
        return instance;
    }

    public final void addBuilding(Building b) {
        b.id = ++lastId;
        buildings.addElement(b);
        count(b, 1);
    }

    /** Moves the building at index, if it is still the one with the id, by the tiles it went. */
    public final void moveBuilding(int index, int fromX, int fromY, int toX, int toY, int id) {
        Building b = (Building) buildings.elementAt(index);
        if (b.id == id) {
            b.x += (toX - fromX) * CityScreen.TILE;
            b.y += (toY - fromY) * CityScreen.TILE;
        }
    }

    public final void removeBuilding(Building b) {
        if (buildings.removeElement(b)) {
            count(b, -1);
            undo.building = b;
        }
    }

    /** The index of the building covering the tile, or -1. */
    final int indexAt(int tileX, int tileY, int skip) {
        for (int i = buildings.size() - 1; i >= 0; i--) {
            Building b = (Building) buildings.elementAt(i);
            Sprite size = SpriteBank.getFootprint(b.spriteId);
            int x = b.x / CityScreen.TILE;
            int y = b.y / CityScreen.TILE;
            if (i != skip && tileX >= x && tileX < x + size.width && tileY >= y && tileY < y + size.height) {
                return i;
            }
        }
        return -1;
    }

    /** A level of the first two building types, none built yet. */
    static Slot[] newLevel() {
        Slot[] level = new Slot[2];
        for (int i = 0; i < level.length; i++) {
            level[i] = new Slot();
            level[i].index = ((BuildingType) SpriteBank.buildingTypes.elementAt(i)).typeId;
        }
        return level;
    }

    private static void count(Building b, int n) {
        Slot[] level = GameRenderer.pendingLevel;
        for (int i = 0; level != null && i < level.length; i++) {
            if (level[i].index == b.spriteId) {
                level[i].count += n;
            }
        }
    }
}
