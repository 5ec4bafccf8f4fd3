/*
 * A Button that draws only its Actor's icon. It reacts to a press only when its slot is
 * MenuPanel.selectedIndex. Then it replaces the info panel with the actor's description, the cost
 * from prices[0] and the player's money.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class StatusItem extends Button {
	private final Actor actor;
	private final int slot;

	StatusItem(final String label, final Action action, final Actor actor, final int slot) {
		super(label, action);
		this.actor = actor;
		this.slot = slot;
	}

	@Override
	public final void draw(final Graphics graphics, final int x, final int y) {
		// The icon is centred in the item cell.
		SpriteBank.icons[this.actor.iconIndex].draw(graphics, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	@Override
	public final void onPress() {
		// Presses on any other slot leave the info panel unchanged.
		if (this.slot == MenuPanel.selectedIndex) {
			MenuPanel.clearInfo();
			MenuPanel.addInfoLine(this.actor.description);
			MenuPanel.addInfoLine(TextIds.textCostPrefix + GameRenderer.formatNumber(this.actor.prices[0])
					+ TextIds.textCostSuffix);
			MenuPanel.addInfoLine(TextIds.textBalance + GameMidletNothing.player.money);
		}
	}
}
