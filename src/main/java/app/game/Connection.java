package app.game;

public final class Connection {
}
