package app.game;

/** Sends item command mode 2 for the given index and argument. */
public final class UseItemTask implements Action
{
    private final int index;
    private final int argument;

    UseItemTask(int index, int argument)
    {
        this.index = index;
        this.argument = argument;
    }

    public void execute()
    {
        // Same truncation as SendCommandTask: short index, byte argument, mode 2.
        CommandSender.getInstance().sendItemCommand((short) this.index, (byte) this.argument, 2);
        MenuPanel.awaitingTarget = false;
    }

}
