package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Its settings are app properties (or system properties of the same name):
 * Game-Server (host:port of the game server), Player-Id and Player-Name (the local player).
 */
public final class GameMidletNothing extends MIDlet {
    public static String[][][] value6;
    public static int[][][] value7;
    public static String[][][] valueB;
    /** The state of the game; 8 is the start. */
    public static int state;
    public static Game value10;
    public static GameMidletNothing instance;
    /** The local player. */
    public static Player player;
    public static Component value13;
    public static Vector value14;
    public static Display display;
    public static Session session;
    /** The local player's bonuses. */
    public static Player localStats = new Player();
    /** The local user's id. */
    public int ownerId;

    static {
        Static.regClass(50);
        cinitclone();
    }

    public static void cinitclone() {
    }

    protected final void startApp() {
        if (instance == this) {
            display.setCurrent(GameRenderer.canvas);
            GameRenderer.canvas.start();
            return;
        }
        if (instance != null) {
            // Started again in the same VM: the old canvas runs no more frames, and the classes'
            // static state begins afresh.
            GameRenderer.canvas.stop();
            new Static().reset();
        }
        instance = this;
        display = Display.getDisplay(this);
        GameRenderer.init();
        player = new Player();
        ownerId = player.id = Integer.parseInt(setting("Player-Id", "1"));
        player.name = setting("Player-Name", "");
        session = new Session();
        state = 8;
        ServerMessageHandler.register();
        Network.getInstance().connect(setting("Game-Server", null));
        GameRenderer.setScreen(new SceneManager());
        display.setCurrent(GameRenderer.canvas);
        GameRenderer.canvas.start();
    }

    /** An app property, else the system property of the same name, else otherwise. */
    String setting(String name, String otherwise) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : otherwise;
    }

    protected final void pauseApp() {
        GameRenderer.canvas.stop();
    }

    protected final void destroyApp(boolean unconditional) {
        GameRenderer.canvas.stop();
        FriendListThread.running = false;
        Network.connection.close();
    }

    /** Leaves the game. */
    public final void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
