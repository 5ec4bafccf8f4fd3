package app.game;

/**
 * Looks up the players in the world.
 */
public final class GameData {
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
