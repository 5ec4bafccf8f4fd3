package app.game;

public final class GameMidletNothing {
}
