package app.game;

/** Adds a building of the given type at the cursor tile and shows a guide text. */
public final class AddBuildingTask implements Action
{
    private CityScreen screen;
    private final BuildingType buildingType;
    private final String guideText;

    AddBuildingTask(CityScreen screen, BuildingType bType, String guideText)
    {
        this.screen = screen;
        this.buildingType = bType;
        this.guideText = guideText;
    }

    public void execute()
    {
        // Cursor tiles are 24 pixels. For example, cursor (3, 5) places the building at (72, 120).
        City.getInstance().addBuilding(new Building(1, CityScreen.getCursorX(screen) * CityScreen.TILE, CityScreen.getCursorY(screen) * CityScreen.TILE, 1, this.buildingType.typeId));
        CityScreen.showGuide(screen, guideText);
    }

}
