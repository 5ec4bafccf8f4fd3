package app.game;

/** Sends item command mode 1 for the given item id and target. */
public final class SendCommandTask implements Action
{
    private final int itemId;
    private final int target;

    SendCommandTask(int itemId, int target)
    {
        this.itemId = itemId;
        this.target = target;
    }

    public void execute()
    {
        // The item id is cut to a short and the target to a byte, so larger values wrap.
        CommandSender.getInstance().sendItemCommand((short) this.itemId, (byte) this.target, 1);
        MenuPanel.awaitingTarget = false;
    }

}
