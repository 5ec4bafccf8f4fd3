package app.game;

/**
 * A board slot of the placement round with the count of gems in it.
 */
public final class Slot {
    public int index;
    public int x;
    public int y;
    public int count;

    public final int getId() {
        return index;
    }
}
