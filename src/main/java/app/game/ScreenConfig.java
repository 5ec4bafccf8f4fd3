package app.game;

public final class ScreenConfig {
}
