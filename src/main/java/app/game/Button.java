package app.game;

public final class Button {
}
