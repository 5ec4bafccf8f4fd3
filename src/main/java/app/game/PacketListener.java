package app.game;

public interface PacketListener {
}
