package app.game;

/**
 * The city's build bar: open or not, and the building type it points at (keys 1 and 3).
 */
public final class BuildCursor {
    public static boolean active;
    public static int index;

    static {
        Static.regClass(100);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void reset() {
        active = false;
        index = 0;
    }
}
