package app.game;

public final class BitmapFont {
}
