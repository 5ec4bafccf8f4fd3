package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The world scene: the players on the map, their fishing lines, the events shown over it and
 * the hand of cards dealt to the local player. Its left soft key opens the list menu, its right
 * one the menu of the city, the items and the players; 4 and 6 pick the previous or next player,
 * 5 goes fishing, '*' changes the weather and the other digits open the text entry.
 */
public final class SceneManager extends Screen {
    // Fields that only the Static registry names.
    public static Image value5, valueB4;
    public static SpriteLoader value6;
    public static byte valueD2, valueE2, valueF;
    public static int valueB6;
    public static short[] value13;
    public static Player valueB7;

    public static SceneManager instance;
    public static Vector players;
    public static Vector snakes;
    /** Texts shown over the map: {text, int[] {x, y, frames left}}. */
    public static Vector events;
    public static Player selectedPlayer;
    public static byte mode;
    public static int zone;
    public static byte[] cards;
    public static byte handType;
    public static byte state;

    static {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
        players = new Vector();
        snakes = new Vector();
        events = new Vector();
        selectedPlayer = null;
        cards = new byte[0];
        handType = -1;
    }

    public SceneManager() {
        instance = this;
        leftCmd = new Button(TextIds.menuLabel, 0);
        rightCmd = new Button(TextIds.moreLabel, new WorldMenu(0));
    }

    public static SceneManager getInstance() {
        if (instance == null) {
            new SceneManager();
        }
        return instance;
    }

    public final void handleAction(int action, int param) {
        FriendListThread.showMainMenu();
    }

    /** The scene has no focused button: select opens the menu. */
    public final void handleInput() {
        Screen.focusedButton = null;
    }

    /** 5 goes fishing: the cast screen over the scene. */
    public final void onKey(int keyCode) {
        if (keyCode == '5') {
            GameRenderer.setScreen(CannonScreen.getInstance());
        } else {
            freeKey(keyCode);
            keyPressed(keyCode);
        }
    }

    /**
     * The keys the scene leaves free: '*' starts the next of the four weathers, or stops the one
     * that is on; a digit other than 4, 5 and 6 opens the text entry with that key typed, and its
     * text goes out as a text message to the app property Sms-Address.
     */
    final void freeKey(int keyCode) {
        if (keyCode == '*') {
            if (GameWorld.weather != null && !GameWorld.weather.stopping) {
                GameWorld.weather.stop();
            } else {
                GameWorld.weather = new ParticleEffect((byte) GameWorld.nextWeather, false);
                GameWorld.nextWeather = (GameWorld.nextWeather + 1) % 4;
            }
        } else if (keyCode >= '0' && keyCode <= '9' && keyCode != '4' && keyCode != '5' && keyCode != '6') {
            HomeScreen home = HomeScreen.getInstance();
            home.openWithCallback(keyCode, new SmsCallback(GameMidletNothing.instance.setting("Sms-Address", null)));
            GameRenderer.showDialog(home);
        }
    }

    public final void keyPressed(int keyCode) {
        int step = keyCode == '6' ? 1 : keyCode == '4' ? -1 : 0;
        int count = players.size();
        if (step != 0 && count > 0) {
            int i = (players.indexOf(selectedPlayer) + step + count) % count;
            selectedPlayer = (Player) players.elementAt(i);
        }
    }

    public final void addPlayer(Player p) {
        removePlayer(p.id);
        if (p.id == GameMidletNothing.player.id) {
            Player local = GameMidletNothing.player;
            local.setName(p.name);
            local.items = p.items;
            local.setPosition(p.x, p.y);
            local.team = p.team;
            local.health = p.health;
            local.score = p.score;
            p = local;
        }
        // It stands where it joined.
        p.stopMoving();
        players.addElement(p);
        if (selectedPlayer == null) {
            selectedPlayer = p;
        }
    }

    public final void removePlayer(int id) {
        Player p = GameData.findPlayer(id);
        if (p != null) {
            // Its line goes with it.
            snakes.removeElement(CannonScreen.findStateById(id));
            players.removeElement(p);
            if (selectedPlayer == p) {
                selectedPlayer = null;
            }
        }
    }

    public final void updatePlayerState(int id, byte status) {
        Player p = GameData.findPlayer(id);
        if (p != null) {
            p.status = status;
        }
    }

    /** A skill or, for skill -1, a text at x, y for dur frames. */
    public final void addEvent(int x, int y, short skill, String text, short dur) {
        events.addElement(new Object[] { skill == -1 ? text : "#" + skill, new int[] { x, y, dur > 0 ? dur : 60 } });
    }

    /** An event that lasts until the given second of the server's clock. */
    public final void addTimedEvent(int x, int y, short skill, String text, int stamp, byte type) {
        int frames = (int) (stamp - GameRenderer.nowSeconds()) * GameRenderer.frameRate;
        addEvent(x, y, skill, text, (short) (frames > 0 ? frames : 60));
    }

    public final void applyModeChange(byte mode, int zone) {
        SceneManager.mode = mode;
        SceneManager.zone = zone;
        JoatApp.colorIndex = mode == 1 ? 1 : 0;
    }

    public final void applySlotChange(short id, int value) {
        GameMidletNothing.player.slots[0] = id;
        GameMidletNothing.player.slots[1] = id == -1 ? -1 : value;
    }

    /** The dealt hand, sorted, and the pattern it makes. */
    public final void setCards(int[] dealt) {
        cards = new byte[dealt.length];
        for (int i = 0; i < dealt.length; i++) {
            cards[i] = (byte) dealt[i];
        }
        CardPatternUtil.sortBytes(cards);
        handType = cards.length > 0 ? CardPatternUtil.classifyHand(cards) : -1;
    }

    /** Keeps the selection on a player that is still on the map. */
    public static void refresh() {
        if (selectedPlayer != null && !players.contains(selectedPlayer)) {
            selectedPlayer = null;
        }
    }

    public static void setState(byte s) {
        state = s;
    }

    /** Back to the plain scene: the camera on the local player. */
    public final void reload() {
        state = 0;
        Camera.scrollTo(GameMidletNothing.player.x - GameRenderer.screenWidth / 2);
    }

    public final void update() {
        Camera.getInstance().update();
        for (int i = 0; i < players.size(); i++) {
            ((Player) players.elementAt(i)).update();
        }
        for (int i = 0; i < snakes.size(); i++) {
            ((Snake) snakes.elementAt(i)).update();
        }
        for (int i = events.size() - 1; i >= 0; i--) {
            int[] e = (int[]) ((Object[]) events.elementAt(i))[1];
            if (--e[2] <= 0) {
                events.removeElementAt(i);
            }
        }
        GameWorld.update();
        // The text entry closes once nothing waits for its text: it was cleared or sent.
        if (GameRenderer.activeDialog == HomeScreen.instance && !HomeScreen.callbackPending) {
            GameRenderer.closeDialog();
        }
    }

    public final void paintOverlay(Graphics g) {
        paint(g);
    }

    public final void paint(Graphics g) {
        int water = GameRenderer.screenHeight * 2 / 3;
        g.setColor(JoatApp.colorIndex == 0 ? 0x88C8F0 : 0x182040);
        g.fillRect(0, 0, GameRenderer.screenWidth, water);
        g.setColor(JoatApp.colorIndex == 0 ? 0x2868B0 : 0x102858);
        g.fillRect(0, water, GameRenderer.screenWidth, GameRenderer.screenHeight - water);
        Camera camera = Camera.getInstance();
        g.translate(-camera.x, -camera.y);
        GameWorld.drawBehind(g);
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            p.drawAvatar(g, p.x, p.y, p.facing != 0);
            if (p == selectedPlayer) {
                Marker.draw(p.x, p.y + 4, 10, 3, 0xFFFFFF, g);
            }
        }
        for (int i = 0; i < snakes.size(); i++) {
            ((Snake) snakes.elementAt(i)).render(g);
        }
        GameWorld.draw(g);
        for (int i = 0; i < events.size(); i++) {
            Object[] e = (Object[]) events.elementAt(i);
            int[] at = (int[]) e[1];
            GameRenderer.smallFont.drawString(g, (String) e[0], at[0], at[1], 2);
        }
        GameRenderer.beginFrame(g);
        // The local player's money and exp; the item of its slot, with the slot's value.
        Player me = GameMidletNothing.player;
        GameRenderer.smallFont.drawString(g, TextIds.moneyLabel + me.money + TextIds.moneyUnit + "  " + TextIds.expLabel + me.exp, 2, 2, 0);
        if (me.slots[1] != -1) {
            BankUnit item = SpriteBank.getUnit((short) me.slots[0]);
            if (item != null) {
                item.draw(g, GameRenderer.screenWidth - 30, 2, Graphics.TOP | Graphics.RIGHT);
            }
            GameRenderer.smallFont.drawString(g, String.valueOf(me.slots[1]), GameRenderer.screenWidth - 2, 2, 1);
        }
        for (int i = 0; i < cards.length; i++) {
            GameRenderer.smallFont.drawString(g, String.valueOf(cards[i]), 4 + i * 18, GameRenderer.screenHeight - GameRenderer.footerHeight - GameCanvas.smallFontHeight, 0);
        }
        // The hand's pattern over its cards; a hand of no pattern (-1) shows none.
        if (handType != -1) {
            GameRenderer.smallFont.drawString(g, TextIds.handPatterns[handType], 4, GameRenderer.screenHeight - GameRenderer.footerHeight - 2 * GameCanvas.smallFontHeight, 0);
        }
    }

    // The members the callbacks of the city, the items and the players call.

    /** The local player's quick slot, shown on a player's stats. */
    public static String getStatusText() {
        return TextIds.slotStatus + GameMidletNothing.player.slots[1];
    }

    /** Every slot of the level has at least one. */
    public static boolean isComplete(Slot[] level) {
        for (int i = 0; i < level.length; i++) {
            if (level[i].count < 1) {
                return false;
            }
        }
        return true;
    }

    /** The unit's name and category in a popup. */
    public static void openUnit(BankUnit unit) {
        ItemInfo info = Inventory.getItemInfo(unit.id);
        Popup.current = new Popup(new String[] { info.name, TextIds.categoryLabel + info.category });
    }

    /** A new game: the scene, the city and the storage and quick slots start empty. */
    public static void resetGame() {
        cinitclone();
        CityScreen.resetMap();
        Inventory.slotLists[0].removeAllElements();
        Inventory.slotLists[1].removeAllElements();
        GameRenderer.closeMenu();
        GameRenderer.setScreen(getInstance());
    }

    /** Every field is filled in; else a notice, and nothing is sent. */
    public static boolean validate(InputField[] fields) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().length() == 0) {
                GameRenderer.showMessage(TextIds.fillForm);
                return false;
            }
        }
        return true;
    }
}
