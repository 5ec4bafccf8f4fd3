/*
 * Resets the build cursor, removes the held building from City, then closes the open menu.
 */
package app.game;

/** Removes the given building from the city. */
public final class RemoveBuildingTask implements Action
{
    private final Building building;

    RemoveBuildingTask(Building selectedBuilding)
    {
        this.building = selectedBuilding;
    }

    public void execute()
    {
        BuildCursor.reset();
        City.getInstance().removeBuilding(building);
        GameRenderer.closeMenu();
    }

}
