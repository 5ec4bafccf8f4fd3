package app.game;

/**
 * The item chosen for the quick slots; the bag takes it (-1: none).
 */
public final class AltItemPicker {
    public static int chosenItemId = -1;
}
