package app.game;

/** Stores the cursor position on the city screen and loads the given map. */
public final class MapRefreshTask implements Action
{
    private MapSelector owner;
    private final int index;
    private final String name;

    MapRefreshTask(MapSelector owner, int mapIndex, String songName)
    {
        this.owner = owner;
        this.index = mapIndex;
        this.name = songName;
    }

    public void execute()
    {
        // The cursor is stored as the anchor before loadMap runs.
        CityScreen.setAnchorX(owner.screen, CityScreen.getCursorX(owner.screen));
        CityScreen.setAnchorY(owner.screen, CityScreen.getCursorY(owner.screen));
        CityScreen.loadMap(owner.screen, this.index, this.name);
    }

}
