package app.game;

public final class Cache {
}
