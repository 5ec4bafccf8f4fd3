package app.game;

/** Sends building action 1 for the given building. */
public final class ActivateTask implements Action
{
    private final OwnedBuilding building;

    ActivateTask(OwnedBuilding building)
    {
        this.building = building;
    }

    public void execute()
    {
        // Action code 1; ReleaseTask sends 2 for the same building.
        CommandSender.getInstance().sendBuildingAction(this.building, 1);
    }
}
