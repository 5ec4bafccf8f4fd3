package app.game;

public final class SpriteBank {
}
