package app.game;

public final class MapData {
}
