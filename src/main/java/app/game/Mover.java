package app.game;

public final class Mover {
}
