/*
 * Shows storage slot list 0 as a menu of discard entries. open marks the screen visible, makes it
 * current and fills the menu through refresh; refresh rebuilds the entries with discardList. The
 * left soft key (action 0) rebuilds the list. The right one hides the screen and goes back to
 * ItemView, refreshing that as well.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The storage (slot list 0): its list discards an item, locked types too.
 */
public final class StorageScreen extends Screen {
    private static StorageScreen instance;
    public boolean visible;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static StorageScreen getInstance() {
        if (instance == null) {
            instance = new StorageScreen();
        }
        return instance;
    }

    private StorageScreen() {
        leftCmd = new Button(TextIds.storageLabel, 0);
        rightCmd = new Button(TextIds.backLabel, 1);
    }

    final void open() {
        visible = true;
        GameRenderer.setScreen(this);
        refresh();
    }

    public static void refresh() {
        // Builds entries from the slots as they are now, so it must run again after they change
        // for the menu to match.
        GameRenderer.menu.show(discardList(Inventory.slotLists[0], 1, 0), 1);
    }

    /** One entry per item of the slots that a discard may take, each discarding with mode. */
    static Vector discardList(Vector slots, int mode, int kind) {
        // Every entry gets this one ItemFilterAction, built over the whole slot vector, so the
        // entries differ only in their labels.
        ItemFilterAction discard = new ItemFilterAction(SceneManager.getInstance(), slots, mode, kind);
        Vector list = new Vector();
        for (int i = 0; i < slots.size(); i++) {
            ItemTemplate template = SpriteBank.getTemplate(((ItemSlot) slots.elementAt(i)).itemId);
            // Slots with no template, or with type 30, 40 or 50, are left out, so the list can be
            // shorter than the slots and list positions need not match slot positions.
            if (template != null && template.type != 30 && template.type != 40 && template.type != 50) {
                list.addElement(new Button(Inventory.getItemInfo(template.id).name, discard));
            }
        }
        // When nothing qualifies, the menu still gets one entry: the empty label, with a command
        // that does nothing.
        if (list.isEmpty()) {
            list.addElement(new Button(TextIds.emptyLabel, new NoOpCommand()));
        }
        return list;
    }

    public final void handleAction(int action, int param) {
        if (action == 0) {
            refresh();
        } else {
            // visible is cleared before the switch, so code that reads it sees storage as closed
            // once ItemView is current.
            visible = false;
            GameRenderer.setScreen(ItemView.getInstance());
            ItemView.getInstance().refresh();
        }
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(0x302818);
        g.fillRect(0, 0, GameRenderer.screenWidth, GameRenderer.screenHeight);
        GameRenderer.mainFont.drawString(g, TextIds.storageLabel + ": " + Inventory.slotLists[0].size(), GameRenderer.centerX, GameRenderer.screenHeight - GameRenderer.footerHeight - GameCanvas.fontHeight - 2, 2);
    }
}
