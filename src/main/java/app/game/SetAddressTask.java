package app.game;

/** Stores the chosen item id in one of two pickers depending on the table type. */
public final class SetAddressTask implements Action
{
    private final byte tableType;
    private final Actor actor;

    SetAddressTask(byte tableType, Actor actor)
    {
        this.tableType = tableType;
        this.actor = actor;
    }

    public void execute()
    {
        // Table type 2 goes to AltItemPicker; every other value goes to ItemPicker.
        if (this.tableType == 2)
        {
            AltItemPicker.chosenItemId = this.actor.itemId;
        }
        else
        {
            ItemPicker.chosenItemId = this.actor.itemId;
        }
    }

}
