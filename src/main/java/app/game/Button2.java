package app.game;

/**
 * A point with a third value: a line point, a ripple with its size, or a seat with its anchor.
 */
public final class Button2 {
    public int x;
    public int y;
    public int z;

    public Button2() {
    }

    public Button2(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
