package app.game;

public final class ScrollState {
}
