package app.game;

import java.io.IOException;

/**
 * The connection's usual handler: it hands each packet to the game handler that is set.
 */
public final class PacketDispatcher implements MessageHandler {
    private static PacketDispatcher instance = new PacketDispatcher();
    public PacketListener gameHandler;

    public static PacketDispatcher getInstance() {
        return instance;
    }

    public final void handleMessage(Packet packet) {
        // The packets that seat, start and end a round, and a duel's results, go to the session.
        if (packet.command >= GameSession.LEVEL && packet.command <= GameSession.END) {
            GameSession.instance.handlePacket(packet);
            return;
        }
        if (gameHandler != null) {
            gameHandler.handlePacket(packet);
        }
    }

    /** A player's status: int id, byte status. */
    public static void processStatus(Packet packet) throws IOException {
        int id = packet.input.readInt();
        byte status = packet.input.readByte();
        Player p = GameData.findPlayer(id);
        if (p != null) {
            p.status = status;
        }
    }

    /** What the local player earned: int exp, int money. */
    public static void processResult(Packet packet) throws IOException {
        Player p = GameMidletNothing.player;
        p.setExp(p.exp + packet.input.readInt());
        p.money += packet.input.readInt();
    }
}
