package app.game;

/**
 * A world entity with an id and the sprite it is drawn with.
 */
public class Building extends Entity {
    public int id;
    public short spriteId;
    public int frame;

    public Building() {
    }

    public Building(int type, int x, int y, int frame, int typeId) {
        this.type = (byte) type;
        this.x = x;
        this.y = y;
        this.frame = frame;
        this.spriteId = (short) typeId;
    }
}
