/*
 * When executed, acts only on a complete level: it records the first two slots' ids in the score
 * table, then clears the rendered level, the session and the pending level.
 */
package app.game;

public final class CompleteLevelAction implements Action
{
    private final Slot[] levelData;
    
    CompleteLevelAction(final Slot[] levelData) {
        this.levelData = levelData;
    }
    
    public final void execute() {
        if (!SceneManager.isComplete(this.levelData)) {
            return;
        }
        ScoreTable.getInstance().record(this.levelData[0].getId(), this.levelData[1].getId());
        GameRenderer.clearLevel();
        Session.clear();
        GameRenderer.pendingLevel = null;
    }
}
