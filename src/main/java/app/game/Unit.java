package app.game;

public final class Unit {
}
