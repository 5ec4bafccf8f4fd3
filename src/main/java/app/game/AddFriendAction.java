/*
 * Marks one player as a friend from the list screen, keeps the list's view state across the
 * change, and then shows a message naming the added player.
 */
package app.game;

public final class AddFriendAction implements Action {
   private final Player target;

   AddFriendAction(Player target) {
      this.target = target;
   }

   public final void execute() {
      // The state is saved before the popup closes and the friend flag changes, so restoreState
      // brings back the same selected entry afterwards.
      ViewState state = ListScreen.getInstance().saveState(ListScreen.getInstance().selectedIndex);
      if (Popup.current != null) {
         GameRenderer.closePopup();
      }

      Screens.getInstance().setFriend(this.target.id, true);
      ListScreen.getInstance().restoreState(state);
      GameRenderer.showMessage(TextIds.noticePrefix + TextIds.friendAdded + this.target.name + ".");
   }
}
