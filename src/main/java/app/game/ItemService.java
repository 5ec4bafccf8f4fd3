package app.game;

import java.io.IOException;

/**
 * Sends the discard of an item: its id and the action (the discard list's mode).
 */
public final class ItemService {
    private static ItemService instance = new ItemService();

    public static ItemService getInstance() {
        return instance;
    }

    public final void discard(int id, int action) {
        Packet p = new Packet(Network.DISCARD);
        try {
            p.output.writeShort(id);
            p.output.writeByte(action);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
