/*
 * Holds a mode, a target and an item. On execute it sends one action for that item through the
 * shared ActionSender, then closes the popup.
 */
package app.game;

/** Sends the chosen item action, then closes the popup. */
public final class ActionCommand implements Action {
    private final int mode;
    private final int target;
    private final Item item;

    ActionCommand(int mode, int target, Item item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    public final void execute() {
        // Modes 2 and 3 send a targeted action of kind 1 and 0. Any other mode is sent as a plain
        // action with the mode cast to a byte.
        if (mode == 2) {
            ActionSender.getInstance().sendTargetedAction(1, this.target, this.item.id);
        } else if (mode == 3) {
            ActionSender.getInstance().sendTargetedAction(0, this.target, this.item.id);
        } else {
            ActionSender.getInstance().sendAction(this.item.id, (byte) mode);
        }
        GameRenderer.closePopup();
    }
}
