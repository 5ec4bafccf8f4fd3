/*
 * Runs a two-field form's confirm action: only when SceneManager.validate accepts the fields does
 * it submit both texts, close the menu, reset input and clear the dialog.
 */
package app.game;

/** Validates the two input fields and submits their texts. */
public final class ConfirmTask implements Action
{
    private final InputField[] fields;

    ConfirmTask(InputField[] fields)
    {
        this.fields = fields;
    }

    public void execute()
    {
        SceneManager.getInstance();
        if (SceneManager.validate(this.fields))
        {
            // Reads indexes 0 and 1, so the array must hold at least two fields.
            SubmitService.getInstance().submit(this.fields[0].getText(), this.fields[1].getText());
            GameRenderer.closeMenu();
            InputState.reset();
            GameRenderer.activeDialog = null;
        }
    }

}
