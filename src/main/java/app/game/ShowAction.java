package app.game;

/**
 * Sends the chosen event of a list: the kind of action on the target player with the item at
 * index among the local player's items.
 */
public final class ShowAction implements Action {
    private final int target;
    private final int kind;
    private final int index;

    ShowAction(int target, int kind, int index) {
        this.target = target;
        this.kind = kind;
        this.index = index;
    }

    public final void execute() {
        ActionSender.getInstance().sendEventAction(target, kind, index);
    }
}
