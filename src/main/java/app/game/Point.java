package app.game;

/**
 * A point with a third value: a line point, a ripple with its size, or a seat with its anchor.
 */
public final class Point {
    public int x;
    public int y;
    public int z;

    public Point() {
    }

    public Point(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
