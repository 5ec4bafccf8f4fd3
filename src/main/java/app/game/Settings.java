package app.game;

/**
 * An avatar with a name and a level.
 */
public class Settings extends Avatar {
    public static byte valueQ2;
    public String name;
    public int level;

    static {
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
