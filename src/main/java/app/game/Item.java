package app.game;

/**
 * An item a player holds.
 */
public class Item extends BankUnit {
    public Item(short id) {
        this.id = id;
    }
}
