package app.game;

public final class Packet {
}
