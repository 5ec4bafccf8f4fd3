package app.game;

/**
 * What covers a screen: the dialog, the menu and the popup.
 */
public final class Overlay {
    public static void reset() {
        GameRenderer.closeDialog();
        GameRenderer.closeMenu();
        GameRenderer.closePopup();
    }
}
