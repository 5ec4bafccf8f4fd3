package app.game;

public final class Sounds {
}
