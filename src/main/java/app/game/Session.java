package app.game;

public final class Session {
}
