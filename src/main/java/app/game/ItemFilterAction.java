/*
 * Finds the item at the menu's selected position among the discardable items and asks for
 * confirmation before the discard runs.
 */
package app.game;

import java.util.Vector;

public final class ItemFilterAction implements Action {
   final SceneManager model;
   private final Vector items;
   private final int mode;
   private final int slot;

   ItemFilterAction(SceneManager model, Vector items, int mode, int slot) {
      this.model = model;
      this.items = items;
      this.mode = mode;
      this.slot = slot;
   }

   public final void execute() {
      Vector usable = new Vector();

      for(int i = 0; i < this.items.size(); ++i) {
         ItemSlot entry;
         ItemTemplate template;
         // Entries with no template, or with type 30, 40 or 50, are left out, so
         // MenuPanel.selectedIndex counts positions among the remaining entries only.
         if ((template = SpriteBank.getTemplate((entry = (ItemSlot)this.items.elementAt(i)).itemId)) != null && template.type != 30 && template.type != 40 && template.type != 50) {
            usable.addElement(entry);
         }
      }

      // A selection past the end, including any selection when the filtered list is empty, does
      // nothing.
      if (MenuPanel.selectedIndex >= usable.size()) {
         return;
      }

      ItemSlot selected;
      ItemTemplate selectedTemplate = SpriteBank.getTemplate((selected = (ItemSlot)usable.elementAt(MenuPanel.selectedIndex)).itemId);
      // An item whose type SpriteBank.isLocked reports as locked is offered for discard only in
      // mode 1.
      if (SpriteBank.isLocked(selectedTemplate.type) && this.mode != 1) {
         return;
      }

      // Both the filtered list and the full list are passed on, so the removal can update both.
      GameRenderer.showConfirm(TextIds.confirmDiscard, new RemoveItemAction(this, selectedTemplate, this.mode, usable, this.items, selected, this.slot));
   }
}
