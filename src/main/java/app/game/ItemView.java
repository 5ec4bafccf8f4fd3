package app.game;

public final class ItemView {
}
