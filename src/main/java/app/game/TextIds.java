package app.game;

public final class TextIds {
}
