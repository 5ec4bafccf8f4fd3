package app.game;

/**
 * Takes the game packets the dispatcher hands on.
 */
public interface PacketListener {
    void handlePacket(Packet packet);
}
