package app.game;

/**
 * The colour scheme of the scene: 0 by day, 1 by night.
 */
public final class JoatApp {
    public static int colorIndex;

    static {
        Static.regClass(101);
        cinitclone();
    }

    public static void cinitclone() {}
}
