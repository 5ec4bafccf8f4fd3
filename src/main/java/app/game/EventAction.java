/*
 * An Action that finds its BankUnit when run, looking it up by ids[index] if the stored unit has
 * id -1. Kind 99 asks to confirm an effect for that unit. Otherwise a target of -1 opens the unit
 * directly, and any other target asks to confirm a ShowAction labelled names[index].
 */
package app.game;

public final class EventAction implements Action {
	private final BankUnit source;
	private final short[] ids;
	private final int index;
	private final int kind;
	private final int target;
	private final String[] names;

	EventAction(final BankUnit source, final short[] ids, final int index, final int kind, final int target,
			final String[] names) {
		this.source = source;
		this.ids = ids;
		this.index = index;
		this.kind = kind;
		this.target = target;
		this.names = names;
	}

	@Override
	public final void execute() {
		BankUnit source;
		// An id of -1 means the unit is looked up again through ids[index].
		if ((source = this.source).id == -1)
			source = SpriteBank.findUnit(this.ids[this.index]);
		if (this.kind == 99)
			GameRenderer.showConfirm(TextIds.textEffect, new ShowEffect(source.id));
		else {
			if (this.target == -1)
				SceneManager.openUnit(source);
			else
				GameRenderer.showConfirm(this.names[this.index], new ShowAction(this.target, this.kind, this.index));
		}
	}
}
