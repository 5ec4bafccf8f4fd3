package app.game;

public final class GameData {
}
