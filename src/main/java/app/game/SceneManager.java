package app.game;

public final class SceneManager {
}
