package app.game;

/**
 * A board cell that gets a new token.
 */
public final class CellChange {
    public int index;
    public short type;

    public CellChange(int index, short type) {
        this.index = index;
        this.type = type;
    }
}
