package app.game;

public final class MainUI {
}
