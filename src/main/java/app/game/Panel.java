package app.game;

/**
 * The panel of a screen: the popup open on it, if any, and the entry it shows.
 */
public final class Panel {
    public static Panel value4;
    /** The icons of the panels' label entries (/icons.png). */
    public static SpriteLoader icons;
    public Popup dialog;
    PanelEntry selected;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /** Shows the entry in a popup on the panel, with its menu. */
    public static void select(Panel panel, PanelEntry entry) {
        panel.selected = entry;
        panel.dialog = Popup.current = new Popup(entry.lines);
        GameRenderer.menu.show(entry.actions, 1);
    }
}
