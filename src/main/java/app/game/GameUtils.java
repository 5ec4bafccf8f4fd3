package app.game;

public final class GameUtils {
}
