package app.game;

public final class InputField {
}
