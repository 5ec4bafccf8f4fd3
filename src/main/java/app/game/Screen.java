package app.game;

public abstract class Screen extends GameCanvas {
}
