package app.game;

public final class Network {
}
