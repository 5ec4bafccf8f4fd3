package app.game;

public final class Assets {
}
