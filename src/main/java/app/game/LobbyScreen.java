package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The lobby where matches are found.
 */
public final class LobbyScreen extends BaseScreen {
    private static LobbyScreen instance;

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }

    /** The seated players; the one whose turn it is is marked. */
    public final void paintOverlay(Graphics g) {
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
