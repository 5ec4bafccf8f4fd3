/*
 * Selects the actor's id in the menu, then closes the open dialog.
 */
package app.game;

public final class NotifyAction implements Action {
	private final Actor actor;

	NotifyAction(final Actor actor) {
		this.actor = actor;
	}

	@Override
	public final void execute() {
		Screens.getMenu().select(this.actor.id);
		GameRenderer.closeDialog();
	}
}
