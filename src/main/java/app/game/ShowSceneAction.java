package app.game;

/**
 * Closes the menu and shows the scene.
 */
public final class ShowSceneAction implements Action {
    private final SceneManager scene;

    public ShowSceneAction(SceneManager scene) {
        this.scene = scene;
    }

    public final void execute() {
        GameRenderer.closeMenu();
        GameRenderer.setScreen(scene);
    }
}
