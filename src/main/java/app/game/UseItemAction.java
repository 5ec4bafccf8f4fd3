package app.game;

public final class UseItemAction implements Action
{
    private final Unit2 item;
    
    UseItemAction(final Unit2 item) {
        this.item = item;
    }
    
    /**
     * Mode 1 of useItem.
     */
    public final void execute() {
        ItemManager.getInstance().useItem(this.item.id, 1);
    }
}
