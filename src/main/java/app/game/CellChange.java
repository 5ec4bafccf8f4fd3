package app.game;

public final class CellChange {
}
