/*
 * Draws a player's profile panel. The avatar and an optional badge sit centred at the top of a
 * MenuPanel-wide area, and text lines are stacked below from 40 scaled pixels, one scaled line
 * height apart. Bonus, info and status lines are shown only when their conditions hold, so later
 * lines move up when earlier ones are skipped. Positions come from MenuPanel.width and
 * GameCanvas.scale rather than the x and y arguments.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/** Button showing a player's avatar, bonus values and a scrolling info line. */
public final class StatsButton extends Button
{
    private final Player player;
    private final Badge badge;
    private final ScrollingText info;

    StatsButton(Action callback, Player player, Badge badge, ScrollingText info)
    {
        super(null, callback);
        this.player = player;
        this.badge = badge;
        this.info = info;
    }

    public void draw(Graphics g, int x, int y)
    {
        this.player.drawAvatar(g, MenuPanel.width / 2, 37 * GameCanvas.scale, false);
        if (this.badge != null)
        {
            this.badge.draw(g, MenuPanel.width / 2 + 15 * GameCanvas.scale, 37 * GameCanvas.scale, this.player.badgeFrame);
        }

        // At scale 2 the level line sits at y 80, and each following line is 30 lower.
        int curY = 40 * GameCanvas.scale;
        int lineHeight = 15 * GameCanvas.scale;

        GameRenderer.mainFont.drawString(g, TextIds.levelLabel + this.player.level, 0, curY, 0);
        // The local player's bonuses come from the global stats
        if (this.player.id == GameMidletNothing.player.id)
        {
            // For the local player the percent is always printed, even when it is zero. For
            // example, bonus 5 with percent 0 shows "5 + 0%".
            if (GameMidletNothing.localStats.primaryBonus > 0 || GameMidletNothing.localStats.primaryPercent > 0)
            {
                GameRenderer.mainFont.drawString(g, TextIds.bonusLabels[0]
                                + GameMidletNothing.localStats.primaryBonus + " + "
                                + GameMidletNothing.localStats.primaryPercent + "%", 0, curY += lineHeight, 0);
            }
        }
        else if (this.player.primaryBonus > 0 || this.player.primaryPercent > 0)
        {
            // For other players a zero percent prints nothing after the plus sign. For example,
            // bonus 5 with percent 0 shows "5 + ".
            GameRenderer.mainFont.drawString(g, TextIds.bonusLabels[0]
                            + this.player.primaryBonus + " + "
                            + (this.player.primaryPercent > 0 ? this.player.primaryPercent + "%" : ""), 0, curY += lineHeight, 0);
        }

        // The secondary bonus always comes from the player object, including for the local player.
        if (this.player.secondaryBonus > 0 || this.player.secondaryPercent > 0)
        {
            GameRenderer.mainFont.drawString(g, TextIds.bonusLabels[1]
                            + this.player.secondaryBonus + " + "
                            + (this.player.secondaryPercent > 0 ? this.player.secondaryPercent + "%" : ""), 0, curY += lineHeight, 0);
        }

        // Long info text scrolls horizontally
        int xOffset = 0;
        // Scrolling starts only when the text is wider than 125 scaled pixels, and scroll runs on
        // every draw. A negative offset is treated as 0, so the text is then drawn from the left
        // edge.
        if (this.info.width > 125 * GameCanvas.scale)
        {
            this.info.scroll(100 * GameCanvas.scale);
            if (this.info.offset >= 0)
            {
                xOffset = this.info.offset;
            }
        }
        // curY always advances for the info line, even when its text is empty.
        GameRenderer.mainFont.drawString(g, this.info.text, 0 - xOffset, curY += lineHeight, 0);

        // The status line appears only when the player's slot 1 is not -1.
        if (this.player.slots[1] != -1)
        {
            GameRenderer.mainFont.drawString(g, SceneManager.getStatusText(), 0, curY += lineHeight, 0);
        }
    }

}
