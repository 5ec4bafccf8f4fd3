package app.game;

/** Resets the city screen's map. */
public final class ClearMapTask implements Action
{
    /**
     * The screen argument is not stored.
     */
    ClearMapTask(CityScreen screen) {}

    public void execute()
    {
        // resetMap is static, so the result does not depend on which screen created the task.
        CityScreen.resetMap();
    }

}
