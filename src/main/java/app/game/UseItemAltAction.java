package app.game;

public final class UseItemAltAction implements Action
{
    private final Unit2 item;
    
    UseItemAltAction(final Unit2 item) {
        this.item = item;
    }
    
    /**
     * Mode 2 of useItem.
     */
    public final void execute() {
        ItemManager.getInstance().useItem(this.item.id, 2);
    }
}
