package app.game;

public final class Popup {
}
