package app.game;

public final class FloatText {
}
