package app.game;

/**
 * Takes every packet the connection reads.
 */
public interface MessageHandler {
    void handleMessage(Packet packet);
}
