package app.game;

public final class ListScreen {
}
