package app.game;

/**
 * The view of an item.
 */
public final class ItemView extends Screen {
    public static ItemView instance;
}
