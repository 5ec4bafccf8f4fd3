package app.game;

public final class Gem {
}
