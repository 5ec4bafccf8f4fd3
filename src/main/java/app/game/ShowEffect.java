package app.game;

/**
 * Shows a unit's effect over the local player on the scene.
 */
public final class ShowEffect implements Action {
    private final short id;

    ShowEffect(short id) {
        this.id = id;
    }

    public final void execute() {
        GameRenderer.closeMenu();
        GameRenderer.setScreen(SceneManager.getInstance());
        Player self = GameMidletNothing.player;
        SceneManager.getInstance().addEvent(self.x, self.y - self.height - 2 * GameCanvas.smallFontHeight, id, null, (short) 60);
    }
}
