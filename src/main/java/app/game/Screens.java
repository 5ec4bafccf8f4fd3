package app.game;

/**
 * Requests about other players, and the game menu.
 */
public final class Screens {
    public static Screens instance;
    private static MenuScreen menu = new MenuScreen();

    static {
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Screens();
    }

    public static Screens getInstance() {
        return instance;
    }

    public static MenuScreen getMenu() {
        return menu;
    }

    /** Asks the server for a view of a player (kind 101 is the friend poll). */
    public final void request(int playerId, int kind) {
        Network.getInstance().sendPlayerRequest(playerId, kind);
    }

    public final void setFriend(int playerId, boolean friend) {
        Network.getInstance().sendFriend(playerId, friend);
    }
}
