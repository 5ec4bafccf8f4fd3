package app.game;

public final class SpriteLoader {
}
