/*
 * Sets the friend flag to false for one player, whatever its current value. The list screen's view
 * state is saved before the change and restored after it, so the same entry stays selected.
 */
package app.game;

public final class ToggleFriendAction implements Action {
   private final Player target;

   ToggleFriendAction(Player target) {
      this.target = target;
   }

   public final void execute() {
      ViewState state = ListScreen.getInstance().saveState(ListScreen.getInstance().selectedIndex);
      Screens.getInstance().setFriend(this.target.id, false);
      ListScreen.getInstance().restoreState(state);
   }
}
