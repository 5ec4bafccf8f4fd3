package app.game;

/**
 * An item a player holds.
 */
public class Item extends Unit2 {
    public Item(short id) {
        this.id = id;
    }
}
