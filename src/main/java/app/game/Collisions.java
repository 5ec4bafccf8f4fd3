package app.game;

public final class Collisions {
}
