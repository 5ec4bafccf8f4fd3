package app.game;

import java.io.IOException;

/**
 * Sends the city's building actions and the item commands aimed at a target.
 */
public final class CommandSender {
    private static CommandSender instance = new CommandSender();

    public static CommandSender getInstance() {
        return instance;
    }

    /** The building's id and type, then the action (1 opens, 2 closes). */
    public final void sendBuildingAction(OwnedBuilding owned, int action) {
        Packet p = new Packet(Network.BUILDING_ACTION);
        try {
            p.output.writeInt(owned.building.id);
            p.output.writeShort(owned.building.spriteId);
            p.output.writeByte(action);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }

    /** The item id, the target's index on the map, then the mode (1 or 2). */
    public final void sendItemCommand(short itemId, byte target, int mode) {
        Packet p = new Packet(Network.ITEM_COMMAND);
        try {
            p.output.writeShort(itemId);
            p.output.writeByte(target);
            p.output.writeByte(mode);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
