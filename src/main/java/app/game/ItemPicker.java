package app.game;

/**
 * The item chosen for the storage; the bag takes it (-1: none).
 */
public final class ItemPicker {
    public static int chosenItemId;

    static {
        Static.regClass(103);
        cinitclone();
    }

    public static void cinitclone() {
        chosenItemId = -1;
    }
}
