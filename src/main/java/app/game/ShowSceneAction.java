package app.game;

public final class ShowSceneAction {
}
