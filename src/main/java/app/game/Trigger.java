package app.game;

/**
 * The city's undo: a removal arms it with the building; firing puts the building back once.
 */
public final class Trigger {
    Building building;

    public static boolean isArmed(Trigger trigger) {
        return trigger.building != null;
    }

    public final void fire() {
        Building restored = building;
        building = null;
        City.getInstance().addBuilding(restored);
    }
}
