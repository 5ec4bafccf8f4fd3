package app.game;

public final class SpriteAtlas {
}
