package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A seated game screen: the five seats, the turn timer, the soft keys of a round, and the
 * match the server plays in a lobby or room.
 */
public class BaseScreen extends Screen {
    // Fields that only the Static registry names.
    public static BaseScreen value3;
    public static boolean value4, valueB2, valueC;
    public static byte value7, valueB4, valueC3;
    public static int valueQ, valueD, valueE, valueM, valueN, valueP;
    public static long value8, valueB5;
    public static int[] value9;
    public static Widget value10, valueE2, valueB6, valueC4, valueF2, valueD2;
    public static Image[] value11;
    public static Point[] valueD3;
    public static Vector valueB7, valueC5, valueD5;
    public static Image value12;
    public static Wave value13;

    /** Button ids the base handles: the place menu and the wait menu. */
    static final int PLACE = 10, WAIT = 11;
    /** The kind of game the server's headers must name. */
    public static int mode;
    /** The seats; a player with id -1 is an empty seat. */
    public static Vector players;
    /** A soft key that blocks input. */
    public static final Button NONE = new Button(null, -1);
    public boolean active, paused, turnActive, busy, waiting;
    public int ownerId = -1, duration, playerCount;
    /** The id a round is watched under (no player has id 0); a seated local player differs from it. */
    public int localId = 0;
    public int activeId = -1, elapsed;
    public long deadline, now, turnSeconds, turnStart;
    public byte[] seatPlaces = new byte[5];
    public Button placeMenu, waitMenu;
    /** The last move of the match shown on this screen. */
    String lastMove = "";

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 0;
        players = new Vector();
        for (int i = 0; i < 5; i++) {
            players.addElement(new Player());
        }
    }

    /** A packet header names the game kind and a status; only status 0 of the open kind passes. */
    public static boolean checkHeader(byte kind, byte status) {
        return kind == mode && status == 0;
    }

    public static Player getPlayer(int id) {
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** Ends the match: the connection's packets go back to the dispatcher, and the screen closes. */
    public static void finish() {
        mode = 0;
        Network.connection.handler = PacketDispatcher.getInstance();
        ScreenStack.pop();
    }

    public final int playerIndex(int id) {
        for (int i = 0; i < players.size(); i++) {
            if (((Player) players.elementAt(i)).id == id) {
                return i;
            }
        }
        return -1;
    }

    public void layout() {
        layoutButtons();
        updateLayout();
    }

    public void updateLayout() {
        refreshIds();
    }

    public void layoutButtons() {
        placeMenu = new Button(null, PLACE);
        waitMenu = new Button(TextIds.waitLabel, WAIT);
    }

    /** Counts the seats and gives each its place around the local seat, which is place 2. */
    public void refreshIds() {
        playerCount = players.size();
        int local = playerIndex(GameMidletNothing.instance.ownerId);
        for (int i = 0; i < playerCount; i++) {
            seatPlaces[i] = (byte) ((i - local + 2 + playerCount) % playerCount);
        }
    }

    public void onOpen() {
        lastMove = "";
        onReset();
        layout();
    }

    protected void onReset() {
        GameRenderer.reset();
    }

    /** Opens the screen on a layer for a turn of the given seconds. */
    public void showScreen(int layer, int seconds) {
        ScreenStack.push(layer, this);
        turnSeconds = seconds;
    }

    /** Starts a level of the given owner that lasts dur seconds. */
    public void begin(int owner, int dur) {
        refreshIds();
        turnStart = GameRenderer.nowSeconds();
        turnSeconds = dur;
        ScreenStack.push(2, this);
    }

    public void deactivate() {
        deadline = 0;
        leftCmd = rightCmd = null;
    }

    public void resetRound() {
        elapsed = 0;
        activeId = -1;
        refreshIds();
    }

    public void resetView() {
        leftCmd = rightCmd = null;
        lastMove = "";
    }

    public void startWaiting() {
        waiting = true;
        leftCmd = waitMenu;
        rightCmd = null;
    }

    public void updateIdle() {
        for (int i = 0; i < players.size(); i++) {
            ((Player) players.elementAt(i)).update();
        }
    }

    public void updateEffectsAndStop() {
        updateIdle();
        deadline = 0;
    }

    public void update() {
        now = System.currentTimeMillis();
        updateIdle();
    }

    /** The select key on the place menu. */
    public void tryPlace() {
    }

    public void handleAction(int action, int param) {
        if (action == PLACE) {
            tryPlace();
        }
    }

    /** A label over a seat, such as a score. */
    public final void setLabel(int playerId, String text) {
        Player p = getPlayer(playerId);
        if (p != null) {
            GameRenderer.showFloatingText(text, p.x, p.y - p.height, 1, -1);
        }
    }

    public void paintBoard(Graphics g) {
        g.setColor(0x1E5A32);
        g.fillRect(0, 0, GameRenderer.screenWidth, GameRenderer.screenHeight - GameRenderer.footerHeight);
    }

    /** Draws the seated players. */
    public void paintHud(Graphics g) {
        GameRenderer.beginFrame(g);
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            if (p.id != -1) {
                p.drawAvatar(g, p.x, p.y, p.pose != 0);
            }
        }
    }

    public void paintOverlay(Graphics g) {
        if (lastMove.length() > 0) {
            GameRenderer.smallFont.drawString(g, lastMove, GameRenderer.centerX, 2, 2);
        }
    }

    /** The match begins with the given player on the given side. */
    public void start(int playerId, byte side) {
        activeId = playerId;
        active = true;
        lastMove = "";
    }

    public void show() {
        GameRenderer.setScreen(this);
    }

    /** A move of the match: its player, type, argument and value. */
    public void update(int playerId, byte type, byte arg, int value) {
        Player p = getPlayer(playerId);
        lastMove = (p != null ? p.name : String.valueOf(playerId)) + ": " + type + "/" + arg + (value != -1 ? " = " + value : "");
        activeId = playerId;
    }

    public void end(String text) {
        active = false;
        GameRenderer.showMessage(text);
    }
}
