package app.game;

public final class PacketDispatcher {
}
