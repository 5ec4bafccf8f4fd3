package app.game;

/** Validates the two input fields and submits their texts. */
public final class ConfirmTask implements Action
{
    private final InputField[] menus;

    ConfirmTask(InputField[] menus)
    {
        this.menus = menus;
    }

    public void execute()
    {
        SceneManager.getInstance();
        // If validation fails nothing is submitted and the dialog stays open. Needs at least two
        // fields.
        if (SceneManager.validate(this.menus))
        {
            SubmitService.getInstance().submit(this.menus[0].getText(), this.menus[1].getText());
            GameRenderer.closeMenu();
            InputState.reset();
            GameRenderer.activeDialog = null;
        }
    }

}
