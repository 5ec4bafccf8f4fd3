package app.game;

public final class GameRenderer {
}
