package app.game;

/** Sends building action 2 for the given building. */
public final class ReleaseTask implements Action
{
    private final OwnedBuilding building;

    ReleaseTask(OwnedBuilding building)
    {
        this.building = building;
    }

    public void execute()
    {
        // Action code 2; ActivateTask sends 1 for the same building.
        CommandSender.getInstance().sendBuildingAction(this.building, 2);
    }

}
