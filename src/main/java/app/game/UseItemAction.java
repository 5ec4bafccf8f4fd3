/*
 * An action that asks ItemManager to use the held item's id with argument 1.
 */
package app.game;

public final class UseItemAction implements Action
{
    private final BankUnit item;
    
    UseItemAction(final BankUnit item) {
        this.item = item;
    }
    
    public final void execute() {
        ItemManager.getInstance().useItem(this.item.id, 1);
    }
}
