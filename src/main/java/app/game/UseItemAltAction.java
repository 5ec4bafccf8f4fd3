/*
 * This variant of the item action passes 2 instead of 1 to ItemManager.useItem.
 */
package app.game;

public final class UseItemAltAction implements Action
{
    private final BankUnit item;
    
    UseItemAltAction(final BankUnit item) {
        this.item = item;
    }
    
    public final void execute() {
        ItemManager.getInstance().useItem(this.item.id, 2);
    }
}
