package app.game;

public final class GameSession {
}
