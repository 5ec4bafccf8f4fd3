package app.game;

public final class Tileset {
}
