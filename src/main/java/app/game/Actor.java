package app.game;

public final class Actor {
}
