package app.game;

public abstract class SceneEffect {
}
