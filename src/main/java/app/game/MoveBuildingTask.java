/*
 * Commits a building move to the cursor tile. It tests the building's sprite footprint against the
 * screen and then asks City to move it from the selection's original tile. Afterwards it clears
 * the screen's move, selection, hover and drag state, plays the place sound and finishes the move.
 */
package app.game;

/** Moves the selected building to the cursor tile unless the spot is blocked. */
public final class MoveBuildingTask implements Action
{
    private CityScreen screen;
    private final Building building;

    MoveBuildingTask(CityScreen screen, Building selectedBuilding)
    {
        this.screen = screen;
        this.building = selectedBuilding;
    }

    public void execute()
    {
        // A blocked footprint returns before any state changes, so move mode and the selection
        // stay active.
        if (CityScreen.isBlocked(screen, SpriteBank
                .getFootprint(this.building.spriteId)))
        {
            return;
        }

        City.getInstance().moveBuilding(CityScreen.getSelection(this.screen).index, CityScreen
               .getSelection(screen).fromX, CityScreen.getSelection(screen).fromY, CityScreen
               .getCursorX(screen), CityScreen.getCursorY(screen), this.building.id);
        CityScreen.moveMode = false;
        screen.selectedIndex = -1;
        CityScreen.setHoverIndex(screen, -1);
        CityScreen.dragging = false;
        CityScreen.updateBuilding(building);
        if (CityScreen.isAvatar(building))
        {
            // Avatars count each completed move.
            ++((Avatar) building).moveCount;
        }
        GameWorld.playSound(GameWorld.placeSound);
        CityScreen.finishMove(screen);
    }

}
