/*
 * Shows up to five names from SceneManager.players with the selection highlighted and scrolled by
 * top. handleInput moves selectedIndex with wrap-around. update rebuilds the left soft key
 * whenever the selected player changes, and paintOverlay draws that key at the top above the list.
 * saveState and restoreState carry the selection and scroll position in a ViewState.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The players on the map: 2 and 8 choose one, whose stats show on top; select (or the left
 * soft key) opens the player's card with what can be done with the player.
 */
public final class ListScreen extends Screen {
    public static ListScreen instance;
    public int selectedIndex;
    private int top;
    /**
     * The player the left command was built for. It is compared by reference, so the command is
     * rebuilt only on a change.
     */
    private Player shown;

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void cinitclone() {}

    public static ListScreen getInstance() {
        if (instance == null) {
            instance = new ListScreen();
        }
        return instance;
    }

    private ListScreen() {
        rightCmd = new Button(TextIds.backLabel, 0);
    }

    public final ViewState saveState(int index) {
        ViewState state = new ViewState();
        state.index = index;
        state.top = top;
        return state;
    }

    public final void restoreState(ViewState state) {
        selectedIndex = state.index;
        top = state.top;
    }

    /**
     * The action and param are ignored: every action backs out.
     */
    public final void handleAction(int action, int param) {
        if (Popup.current != null) {
            GameRenderer.closePopup();
        } else {
            GameRenderer.setScreen(SceneManager.getInstance());
        }
    }

    public final void handleInput() {
        int count = SceneManager.players.size();
        if (count > 0) {
            // Adding count before the modulo keeps the result non-negative: with 4 players at
            // index 0, key 2 gives (0+4-1)%4 = 3, the last player. Key 8 wins if both are pressed.
            selectedIndex = (selectedIndex + count + (GameRenderer.isKeyPressed(8) ? 1 : GameRenderer.isKeyPressed(2) ? -1 : 0)) % count;
        }
    }

    public final void update() {
        Vector players = SceneManager.players;
        // If the list has shrunk below the selection, no player is shown and the left command is
        // removed.
        Player p = selectedIndex < players.size() ? (Player) players.elementAt(selectedIndex) : null;
        if (p != shown) {
            shown = p;
            leftCmd = p == null ? null : new StatsButton(new PanelSelectAction(panel, entry(p)), p, new Badge(), new ScrollingText(info(p)));
            if (leftCmd != null) {
                // The label is set after construction, so the button shows the view text.
                leftCmd.label = TextIds.viewLabel;
            }
        }
        int rows = 5;
        // Keeps the selection inside the five visible rows: with top 0 and selection 6, top
        // becomes 6-5+1 = 2, so rows 2 to 6 show.
        top = selectedIndex < top ? selectedIndex : selectedIndex >= top + rows ? selectedIndex - rows + 1 : top;
    }

    private static String info(Player p) {
        return p.name + " | " + TextIds.levelLabel + p.level + " | " + p.score + TextIds.scoreSuffix + " | " + p.health + "%";
    }

    /** The player's card and what can be done with the player: friends, gifts and trades. */
    private static PanelEntry entry(Player p) {
        Vector actions = new Vector();
        actions.addElement(new Button(TextIds.addFriendLabel, new AddFriendAction(p)));
        actions.addElement(new Button(TextIds.unfriendLabel, new ToggleFriendAction(p)));
        Vector items = GameMidletNothing.player.items;
        short[] ids = new short[items.size()];
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((BankUnit) items.elementAt(i)).id;
            names[i] = Inventory.getItemInfo(ids[i]).name;
        }
        // Each of the local player's items gets a gift button and a trade button, both aimed at
        // the chosen player's id. The gift also passes the full id and name lists with the item's
        // position.
        for (int i = 0; i < ids.length; i++) {
            actions.addElement(new Button(TextIds.giftLabel + names[i], new EventAction((BankUnit) items.elementAt(i), ids, i, 1, p.id, names)));
            actions.addElement(new Button(TextIds.tradeLabel + names[i], new ActionCommand(2, p.id, (Item) items.elementAt(i))));
        }
        return new PanelEntry(new String[] { p.name, TextIds.levelLabel + p.level, p.score + TextIds.scoreSuffix }, actions);
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(0x182030);
        g.fillRect(0, 0, GameRenderer.screenWidth, GameRenderer.screenHeight);
        if (leftCmd != null) {
            leftCmd.draw(g, 0, 0);
        }
        Vector players = SceneManager.players;
        // The list starts 140 scaled units down, leaving the top for the left command drawn at 0,
        // 0.
        int y = 140 * GameCanvas.scale;
        // Draws rows top to top+4 and stops early at the end of the list.
        for (int i = top; i < players.size() && i < top + 5; i++) {
            if (i == selectedIndex) {
                g.setColor(0x4060A0);
                g.fillRect(0, y, GameRenderer.screenWidth, GameCanvas.fontHeight);
            }
            GameRenderer.mainFont.drawString(g, ((Player) players.elementAt(i)).name, 4, y, 0);
            y += GameCanvas.fontHeight;
        }
    }
}
