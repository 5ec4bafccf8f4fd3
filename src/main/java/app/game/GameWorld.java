package app.game;

public final class GameWorld {
}
