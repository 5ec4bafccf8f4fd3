package app.game;

import javax.microedition.lcdui.Image;

/**
 * Looks up the players in the world.
 */
public final class GameData {
    /** The background of a speech bubble (/bubble.png); the city loads it. */
    public static Image bubbleImage;

    public static Player findPlayer(int id) {
        for (int i = 0; i < SceneManager.players.size(); i++) {
            Player p = (Player) SceneManager.players.elementAt(i);
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }
}
