/*
 * Completes a confirmed discard. It tells the item service, removes the entry from the filtered
 * list and from the full list, and then refreshes the view that shows them.
 */
package app.game;

import java.util.Vector;

public final class RemoveItemAction implements Action {
   private ItemFilterAction parent;
   private final ItemTemplate info;
   private final int action;
   private final Vector list;
   private final Vector pool;
   private final ItemSlot entry;
   private final int kind;

   RemoveItemAction(ItemFilterAction parent, ItemTemplate info, int action, Vector list, Vector pool, ItemSlot entry, int kind) {
      this.parent = parent;
      this.info = info;
      this.action = action;
      this.list = list;
      this.pool = pool;
      this.entry = entry;
      this.kind = kind;
   }

   public final void execute() {
      ItemService.getInstance().discard(this.info.id, this.action);
      // The filtered list is cut at the menu's current selected index, which has to still point at
      // this entry. The full list is searched by object instead.
      this.list.removeElementAt(MenuPanel.selectedIndex);
      this.pool.removeElement(this.entry);
      // Kind 0 refreshes the storage screen if it is visible, and otherwise the parent's model.
      // Any other kind refreshes the item view.
      if (this.kind == 0) {
         if (StorageScreen.getInstance().visible) {
            StorageScreen.refresh();
         } else {
            this.parent.model.refresh();
         }
      } else {
         ItemView.getInstance().refresh();
      }
   }
}
