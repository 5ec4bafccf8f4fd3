package app.game;

/** Stores the cursor position on the city screen and loads the given map. */
public final class MapRefreshTask implements Action
{
    private MapSelector owner;
    private final int mapId;
    private final String mapName;

    MapRefreshTask(MapSelector owner, int mapId, String mapName)
    {
        this.owner = owner;
        this.mapId = mapId;
        this.mapName = mapName;
    }

    public void execute()
    {
        // The cursor is stored as the anchor before loadMap runs.
        CityScreen.setAnchorX(owner.screen, CityScreen.getCursorX(owner.screen));
        CityScreen.setAnchorY(owner.screen, CityScreen.getCursorY(owner.screen));
        CityScreen.loadMap(owner.screen, this.mapId, this.mapName);
    }

}
