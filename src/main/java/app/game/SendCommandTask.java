package app.game;

/** Sends item command mode 1 for the given index and argument. */
public final class SendCommandTask implements Action
{
    private final int index;
    private final int argument;

    SendCommandTask(int index, int argument)
    {
        this.index = index;
        this.argument = argument;
    }

    public void execute()
    {
        // The index is cut to a short and the argument to a byte, so larger values wrap.
        CommandSender.getInstance().sendItemCommand((short) this.index, (byte) this.argument, 1);
        MenuPanel.awaitingTarget = false;
    }

}
