package app.game;

/**
 * A stack of gems sliding from one slot to another; cell picks its sprite row, lane its slot.
 */
public final class Mover {
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public int count;
    public int cell;
    public int lane;
    public boolean moving;
    public boolean arrived;

    public Mover(int x, int y, int targetX, int targetY, int count, int cell, int lane) {
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.targetY = targetY;
        this.count = count;
        this.cell = cell;
        this.lane = lane;
    }
}
