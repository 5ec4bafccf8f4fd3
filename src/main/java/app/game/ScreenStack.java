package app.game;

public final class ScreenStack {
}
