package app.game;

public final class Overlay {
}
