package app.game;

import javax.microedition.lcdui.Graphics;

public final class StatusItem extends Button {
	private final Actor actor;
	private final int slot;

	StatusItem(final String s, final Action action, final Actor actor, final int n) {
		super(s, action);
		this.actor = actor;
		this.slot = n;
	}

	@Override
	public final void draw(final Graphics graphics, final int n, final int n2) {
		// The icon is centred in the item cell.
		SpriteBank.icons[this.actor.iconIndex].draw(graphics, n + MenuPanel.cellSize / 2, n2 + MenuPanel.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	@Override
	public final void onPress() {
		// The info panel is rewritten only for the selected slot. The cost shown is prices[0].
		if (this.slot == MenuPanel.selectedIndex) {
			MenuPanel.clearInfo();
			MenuPanel.addInfoLine(this.actor.description);
			MenuPanel.addInfoLine(String.valueOf(TextIds.textCostPrefix) + GameRenderer.formatNumber(this.actor.prices[0])
					+ TextIds.textCostSuffix);
			MenuPanel.addInfoLine(String.valueOf(TextIds.textBalance) + GameMidletNothing.player.money);
		}
	}
}
