package app.game;

/**
 * The item chosen for the quick slots; the bag takes it (-1: none).
 */
public final class AltItemPicker {
    public static int chosenItemId;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public static void cinitclone() {
        chosenItemId = -1;
    }
}
