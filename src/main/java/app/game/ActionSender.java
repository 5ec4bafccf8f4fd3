package app.game;

import java.io.IOException;

/**
 * Sends what is done with an item: to another player, on its own, or as an event of a list.
 */
public final class ActionSender {
    private static ActionSender instance = new ActionSender();

    public static ActionSender getInstance() {
        return instance;
    }

    /** The type (1 or 0), the target player's id, then the item id. */
    public final void sendTargetedAction(int type, int target, short itemId) {
        Packet p = new Packet(Network.TARGETED_ACTION);
        try {
            p.output.writeByte(type);
            p.output.writeInt(target);
            p.output.writeShort(itemId);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }

    public final void sendAction(short itemId, byte mode) {
        Packet p = new Packet(Network.ITEM_ACTION);
        try {
            p.output.writeShort(itemId);
            p.output.writeByte(mode);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }

    /** The target player's id, the kind, then the index of the item among the player's items. */
    public final void sendEventAction(int target, int kind, int index) {
        Packet p = new Packet(Network.EVENT_ACTION);
        try {
            p.output.writeInt(target);
            p.output.writeByte(kind);
            p.output.writeByte(index);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
