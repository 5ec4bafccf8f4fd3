package app.game;

/**
 * The panel of a screen: the popup open on it, if any.
 */
public final class Panel {
    public static Panel value4;
    public Popup dialog;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
