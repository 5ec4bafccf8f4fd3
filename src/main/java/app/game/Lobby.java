package app.game;

public final class Lobby {
}
