/*
 * A menu action that asks the single save manager to save when run.
 */
package app.game;

public final class SaveAction implements Action {
   SaveAction() {
   }

   public final void execute() {
      SaveManager.getInstance().save();
   }
}
