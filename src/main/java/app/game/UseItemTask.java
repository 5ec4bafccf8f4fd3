package app.game;

/** Sends item command mode 2 for the given item id and target. */
public final class UseItemTask implements Action
{
    private final int itemId;
    private final int target;

    UseItemTask(int itemId, int target)
    {
        this.itemId = itemId;
        this.target = target;
    }

    public void execute()
    {
        // Same truncation as SendCommandTask: short item id, byte target, mode 2.
        CommandSender.getInstance().sendItemCommand((short) this.itemId, (byte) this.target, 2);
        MenuPanel.awaitingTarget = false;
    }

}
