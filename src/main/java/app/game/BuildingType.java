package app.game;

/**
 * A kind of building the city can build: its sprite (typeId) and the region of its icon.
 */
public final class BuildingType {
    public int typeId;
    public int iconId;
}
