/*
 * An action that resets the whole game through SceneManager.
 */
package app.game;

public final class ResetGameAction implements Action
{
    ResetGameAction() {
    }
    
    public final void execute() {
        SceneManager.resetGame();
    }
}
