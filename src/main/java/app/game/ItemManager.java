package app.game;

import java.io.IOException;

/**
 * Sends the use of an item: its id and the mode (1 or 2).
 */
public final class ItemManager {
    private static ItemManager instance = new ItemManager();

    public static ItemManager getInstance() {
        return instance;
    }

    public final void useItem(short id, int mode) {
        Packet p = new Packet(Network.USE_ITEM);
        try {
            p.output.writeShort(id);
            p.output.writeByte(mode);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
