/*
 * Builds the bag list from Inventory, with the header entries first and then one ItemButton per
 * counted item, and shows it through GameRenderer.menu. handleAction routes the action codes of
 * the soft keys and the list buttons. Those codes can rebuild the list, open storage, list a slot
 * list for discard, open an item's actions, ask for a target player or back out. update runs apart
 * from input: it moves an item chosen by either picker into its slot list, and it clears the
 * target flag once the menu has closed.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The bag: a list of the storage, the quick slots and the items. An item opens what can be done
 * with it; an item chosen for the storage or the quick slots is put there.
 */
public final class ItemView extends Screen {
    public static ItemView instance;

    static {
        Static.regClass(94);
        cinitclone();
    }

    public static void cinitclone() {}

    public static ItemView getInstance() {
        if (instance == null) {
            instance = new ItemView();
        }
        return instance;
    }

    private ItemView() {
        // The left key sends action 0, which rebuilds the list; the right key sends action 2,
        // which backs out.
        leftCmd = new Button(TextIds.bagLabel, 0);
        rightCmd = new Button(TextIds.backLabel, 2);
    }

    /** Shows the list again with the counts of now. */
    public final void refresh() {
        // Counts are rebuilt first because the indices passed to the ItemButtons below are
        // positions in Inventory.entries.
        Inventory.load();
        Vector list = new Vector();
        Vector headers = Inventory.getHeaderEntries();
        for (int i = 0; i < headers.size(); i++) {
            list.addElement(headers.elementAt(i));
        }
        for (int i = 0; i < Inventory.entries.size(); i++) {
            ItemInfo info = Inventory.getItemInfo(((Actor) Inventory.entries.elementAt(i)).itemId);
            list.addElement(new ItemButton(info.name, info.category, i));
        }
        GameRenderer.menu.show(list, 0);
    }

    public final void handleAction(int action, int param) {
        switch (action) {
        case 0:
            refresh();
            break;
        case 1:
            StorageScreen.getInstance().open();
            break;
        case 17:
            // param chooses the slot list: 0 is the storage, 1 the quick slots.
            GameRenderer.menu.show(StorageScreen.discardList(Inventory.slotLists[param], 0, param), 1);
            break;
        case 13:
            // Menu rows count the header entries first, so subtracting their number gives the
            // entry index: with the two headers, menu row 2 is entry 0.
            showItem(MenuPanel.selectedIndex - Inventory.getHeaderEntries().size());
            break;
        case 3:
        case 4:
            // Set before the target list opens, so paintOverlay shows the target hint until update
            // sees the menu hidden.
            MenuPanel.awaitingTarget = true;
            Vector targets = new Vector();
            for (int i = 0; i < SceneManager.players.size(); i++) {
                Player p = (Player) SceneManager.players.elementAt(i);
                // One button per scene player, by position i. Here param is the item id from the
                // buttons built in showItem. The cast gives the conditional operator a common type
                // for the two task classes.
                targets.addElement(new Button(p.name, action == 3 ? (Action) new SendCommandTask(param, i) : new UseItemTask(param, i)));
            }
            GameRenderer.menu.show(targets, 1);
            break;
        case 2:
            // An open popup is closed first; only without one does the bag return to the scene.
            if (Popup.current != null) {
                GameRenderer.closePopup();
            } else {
                GameRenderer.setScreen(SceneManager.getInstance());
            }
            break;
        }
    }

    /** What can be done with the entry at index. */
    private void showItem(int index) {
        // index must already have the header offset removed, so it is a position in
        // Inventory.entries.
        Actor entry = (Actor) Inventory.entries.elementAt(index);
        Item item = new Item((short) entry.itemId);
        // ids and names mirror entries in the same order; the EventActions receive them together
        // with index.
        short[] ids = new short[Inventory.entries.size()];
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (short) ((Actor) Inventory.entries.elementAt(i)).itemId;
            names[i] = Inventory.getItemInfo(ids[i]).name;
        }
        Vector list = new Vector();
        list.addElement(new Button(TextIds.useLabel, new UseItemAction(item)));
        list.addElement(new Button(TextIds.useAltLabel, new UseItemAltAction(item)));
        list.addElement(new Button(TextIds.useOnLabel, 3, entry.itemId));
        list.addElement(new Button(TextIds.useAltOnLabel, 4, entry.itemId));
        list.addElement(new Button(TextIds.storeLabel, new SetAddressTask((byte) 1, entry)));
        list.addElement(new Button(TextIds.toSlotLabel, new SetAddressTask((byte) 2, entry)));
        list.addElement(new Button(TextIds.sellLabel, new ActionCommand(1, -1, item)));
        list.addElement(new Button(TextIds.effectLabel, new EventAction(item, ids, index, 99, -1, names)));
        list.addElement(new Button(TextIds.detailLabel, new EventAction(new BankUnit(), ids, index, 0, -1, names)));
        // the item's info lines (from ItemButton.onPress) stay under its actions
        Vector info = new Vector();
        // The lines are copied before show and added back after it, so they survive whatever show
        // does to MenuPanel.infoLines.
        for (int i = 0; i < MenuPanel.infoLines.size(); i++) {
            info.addElement(MenuPanel.infoLines.elementAt(i));
        }
        GameRenderer.menu.show(list, 1);
        for (int i = 0; i < info.size(); i++) {
            MenuPanel.addInfoLine((String) info.elementAt(i));
        }
    }

    /** Puts an item chosen for the storage or the quick slots there; a closed list ends a target choice. */
    public final void update() {
        // If both pickers hold a choice, ItemPicker wins. Resetting both to -1 stops the next
        // update from adding the same item again.
        if (ItemPicker.chosenItemId != -1 || AltItemPicker.chosenItemId != -1) {
            boolean storage = ItemPicker.chosenItemId != -1;
            Inventory.slotLists[storage ? 0 : 1].addElement(new ItemSlot(storage ? ItemPicker.chosenItemId : AltItemPicker.chosenItemId));
            ItemPicker.chosenItemId = AltItemPicker.chosenItemId = -1;
            refresh();
        }
        // Once the menu is hidden, by a choice or otherwise, the target choice ends and the
        // balance text returns.
        if (MenuPanel.awaitingTarget && !GameRenderer.menu.visible) {
            MenuPanel.awaitingTarget = false;
        }
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(0x203018);
        g.fillRect(0, 0, GameRenderer.screenWidth, GameRenderer.screenHeight);
        // The line sits one font height plus 2 pixels above the footer.
        GameRenderer.mainFont.drawString(g, MenuPanel.awaitingTarget ? TextIds.targetHint : TextIds.textBalance + GameRenderer.formatNumber(GameMidletNothing.player.money), GameRenderer.centerX, GameRenderer.screenHeight - GameRenderer.footerHeight - GameCanvas.fontHeight - 2, 2);
    }
}
