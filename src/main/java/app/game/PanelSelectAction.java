/*
 * Holds a panel and one of its entries, and selects that entry only when execute calls the static
 * Panel.select with both.
 */
package app.game;

public final class PanelSelectAction implements Action {
   private Panel owner;
   private final PanelEntry target;

   PanelSelectAction(Panel owner, PanelEntry target) {
      this.owner = owner;
      this.target = target;
   }

   public final void execute() {
      Panel.select(this.owner, this.target);
   }
}
