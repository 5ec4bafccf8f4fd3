package app.game;

public abstract class GameCanvas {
}
