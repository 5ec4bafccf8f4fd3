package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The room a match is played in.
 */
public class RoomScreen extends BaseScreen {
    public static RoomScreen instance;

    /** The seated players; the one whose turn it is is marked. */
    public void paintOverlay(Graphics g) {
        paintBoard(g);
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            if (p.id != -1) {
                GameRenderer.mainFont.drawString(g, (p.id == activeId ? "> " : "  ") + p.name, 10, 30 + i * GameCanvas.fontHeight, 0);
            }
        }
        super.paintOverlay(g);
    }
}
