/*
 * Walks the item screens as a player would. setUp gives player 1 items 1, 1, 2 and 3, empties both
 * slot lists and runs WorldMenu(2), which the first test finds opens the bag. The tests then press
 * keys through CityTest.key and read the last queued packet through CityTest.lastSent; counts of
 * sends look at the connection's sender queue. Rows are picked by moving the selection down until
 * it matches, and buttons by their label.
 */
package app.game;

import static app.game.CityTest.key;
import static app.game.CityTest.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The bag, the storage, the shop and the item callbacks as the program joins them. */
public class ItemTest {

    @Before
    public void setUp() {
        Emulator.init();
        GameRenderer.init();
        Popup.current = null;
        Network.connection = new Connection("127.0.0.1:1");
        GameMidletNothing.player = new Player();
        GameMidletNothing.player.id = 1;
        // as packet 51 sends them: two of item 1 (category 1), one of item 2 (category 4), item 3
        short[] ids = { 1, 1, 2, 3 };
        for (int i = 0; i < ids.length; i++) {
            GameMidletNothing.player.addItem(new Item(ids[i]));
        }
        // Both lists are static and outlive a test: the storage is at 0 and the quick slots at 1,
        // as the store test shows.
        Inventory.slotLists[0].removeAllElements();
        Inventory.slotLists[1].removeAllElements();
        new WorldMenu(2).execute();
    }

    /**
     * Each info line followed by '|', e.g. "a|b|" for two lines and "" for none.
     */
    private static String lines() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < MenuPanel.infoLines.size(); i++) {
            text.append(MenuPanel.infoLines.elementAt(i)).append('|');
        }
        return text.toString();
    }

    /** Selects the bag's row (headers first) and presses it. */
    private static void pressRow(int row) {
        // Moves down with '8' until the row is selected, failing after 20 moves instead of looping
        // when the row is never reached; -5 then presses it.
        for (int i = 0; MenuPanel.selectedIndex != row; i++) {
            assertTrue(i < 20);
            key('8');
        }
        key(-5);
    }

    private static void press(String label) {
        // Entries are read from the menu's private field through CityTest.field; a label no entry
        // has fails with that label.
        Vector entries = (Vector) CityTest.field(GameRenderer.menu, "entries");
        for (int i = 0; i < entries.size(); i++) {
            if (label.equals(((Button) entries.elementAt(i)).label)) {
                pressRow(i);
                return;
            }
        }
        throw new AssertionError(label);
    }

    @After
    public void tearDown() {
        // SceneManager.players is static, so players one test adds would otherwise remain for the
        // next.
        SceneManager.players.removeAllElements();
    }

    @Test
    public void anItemOfTheBagShowsItsNameAndCountAndIsUsed() {
        assertTrue(GameRenderer.currentScreen == ItemView.getInstance());
        // Rows 0 and 1 come before the items, so row 2 is item 1, which the player holds twice.
        pressRow(2);
        assertEquals(TextIds.itemLabel + "1|" + TextIds.countLabel + "2|", lines());
        press(TextIds.useAltLabel);
        assertEquals(Network.USE_ITEM, lastSent().command);
        assertEquals(2, lastSent().payload()[2]);
        press(TextIds.sellLabel);
        assertEquals(Network.ITEM_ACTION, lastSent().command);
        assertEquals(1, lastSent().payload()[2]);
    }

    @Test
    public void anItemTheTablesLackIsInTheBagWhichDrawsWholeAndItsDetailShows() {
        // Item 9 has no entry in the item tables; painting the bag with it must not throw, and it
        // lands at row 5, after items 1, 2 and 3.
        GameMidletNothing.player.addItem(new Item((short) 9));
        ItemView.getInstance().refresh();
        GameRenderer.canvas.paint(Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight).getGraphics());
        pressRow(5);
        press(TextIds.detailLabel);
        assertNotNull(Popup.current);
    }

    @Test
    public void theCountShownDropsTheStorageForCategory1AndTheQuickSlotsForCategory4() {
        Inventory.slotLists[0].addElement(new ItemSlot(3));
        Inventory.slotLists[1].addElement(new ItemSlot(3));
        Inventory.slotLists[1].addElement(new ItemSlot(3));
        pressRow(2);
        // Counts drop one per storage slot for item 1 (category 1) and one per quick slot for item
        // 2 (category 4), whatever id those slots hold: 2 - 1 = 1, 1 - 2 = -1, and item 3 stays 1.
        assertTrue(lines().endsWith(TextIds.countLabel + "1|"));
        key(-7);
        key(-6);
        pressRow(3);
        assertTrue(lines().endsWith(TextIds.countLabel + "-1|"));
        key(-7);
        key(-6);
        pressRow(4);
        assertTrue(lines().endsWith(TextIds.countLabel + "1|"));
    }

    @Test
    public void itemsChosenForTheStorageAndTheQuickSlotsArePutThere() {
        pressRow(2);
        press(TextIds.storeLabel);
        // the bag shows again, with the item put in the storage
        pressRow(3);
        press(TextIds.toSlotLabel);
        GameRenderer.canvas.frame();
        assertEquals(1, ((ItemSlot) Inventory.slotLists[0].elementAt(0)).itemId);
        assertEquals(2, ((ItemSlot) Inventory.slotLists[1].elementAt(0)).itemId);
        // Once both are placed no chosen item remains, so the picker is back at -1.
        assertEquals(-1, ItemPicker.chosenItemId);
    }

    @Test
    public void theDiscardListLeavesOutTypes30To50AndLockedTypesGoOnlyInMode1() {
        Vector slots = Inventory.slotLists[0];
        int[] ids = { 3, 6, 4, 1, 99 };
        for (int i = 0; i < ids.length; i++) {
            slots.addElement(new ItemSlot(ids[i]));
        }
        StorageScreen.getInstance().open();
        // shown: 6 (type 20, locked) and 1; 3 (type 30), 4 (40) and 99 (no template) are left out
        assertEquals(2, ((Vector) CityTest.field(GameRenderer.menu, "entries")).size());
        // the storage discards in mode 1, which takes a locked type too
        pressRow(0);
        // Item 6 is locked, so discarding it asks first; -7 declines and removes nothing.
        assertEquals(TextIds.confirmDiscard, ((Button) GameRenderer.messages.elementAt(0)).label);
        key(-7);
        pressRow(1);
        key(-5);
        assertEquals(Network.DISCARD, lastSent().command);
        assertEquals(1, lastSent().payload()[1]);
        assertEquals(1, lastSent().payload()[2]);
        // Only item 1 left the five slots, and the storage screen stays open.
        assertEquals(4, slots.size());
        assertTrue(StorageScreen.getInstance().visible);

        // the quick slots discard in mode 0: the locked item stays
        Vector quick = Inventory.slotLists[1];
        quick.addElement(new ItemSlot(6));
        int sent = Network.connection.sender.queue.size();
        MenuPanel.selectedIndex = 0;
        // In mode 0 the locked 6 is filtered out, leaving nothing at index 0 to discard.
        new ItemFilterAction(SceneManager.getInstance(), quick, 0, 1).execute();
        assertEquals(0, GameRenderer.messages.size());
        // a selection past the filtered list does nothing either
        MenuPanel.selectedIndex = 1;
        new ItemFilterAction(SceneManager.getInstance(), slots, 1, 0).execute();
        assertEquals(0, GameRenderer.messages.size());
        assertEquals(sent, Network.connection.sender.queue.size());
    }

    @Test
    public void theTargetOfACommandIsChosenFromThePlayersOnTheMap() {
        Player other = new Player();
        other.id = 7;
        other.name = "Binh";
        SceneManager.players.removeAllElements();
        SceneManager.players.addElement(GameMidletNothing.player);
        SceneManager.players.addElement(other);
        pressRow(2);
        press(TextIds.useOnLabel);
        assertTrue(MenuPanel.awaitingTarget);
        press("Binh");
        assertTrue(!MenuPanel.awaitingTarget);
        assertEquals(Network.ITEM_COMMAND, lastSent().command);
        byte[] payload = lastSent().payload();
        assertEquals(1, payload[1]);
        assertEquals(1, payload[2]);
        assertEquals(1, payload[3]);
        // the index goes out as a short and the argument as a byte
        new UseItemTask(65537, 258).execute();
        payload = lastSent().payload();
        assertEquals(1, payload[1]);
        assertEquals(2, payload[2]);
        assertEquals(2, payload[3]);
    }

    @Test
    public void actionCommandModes() {
        Item item = new Item((short) 5);
        int[][] expected = { { 2, Network.TARGETED_ACTION, 1 }, { 3, Network.TARGETED_ACTION, 0 }, { 7, Network.ITEM_ACTION, 5 } };
        for (int i = 0; i < expected.length; i++) {
            Popup.current = new Popup(new String[0]);
            // Each mode clears the open popup; modes 2 and 3 send TARGETED_ACTION with 1 and 0 at
            // byte 0, while mode 7 sends ITEM_ACTION with item id 5 at byte 1 and the mode at byte
            // 2.
            new ActionCommand(expected[i][0], 9, item).execute();
            assertNull(Popup.current);
            assertEquals(expected[i][1], lastSent().command);
            assertEquals(expected[i][2], lastSent().payload()[expected[i][1] == Network.ITEM_ACTION ? 1 : 0]);
        }
        assertEquals(7, lastSent().payload()[2]);
    }

    @Test
    public void eventActionBranches() {
        short[] ids = { 1, 2 };
        String[] names = { "a", "b" };
        // kind 99 asks first, then shows the effect on the scene
        new EventAction(new Item((short) 2), ids, 1, 99, -1, names).execute();
        assertEquals(TextIds.textEffect, ((Button) GameRenderer.messages.elementAt(0)).label);
        // -5 confirms: the scene returns with an event named after item id 2.
        key(-5);
        assertTrue(GameRenderer.currentScreen == SceneManager.getInstance());
        assertEquals("#2", ((Object[]) SceneManager.events.lastElement())[0]);
        // no target opens the unit, looked up by the index when its id is -1
        new EventAction(new BankUnit(), ids, 0, 1, -1, names).execute();
        assertEquals(0, GameRenderer.messages.size());
        assertNotNull(Popup.current);
        // a target asks with the entry's name, then sends
        new EventAction(new BankUnit(), ids, 1, 4, 7, names).execute();
        assertEquals("b", ((Button) GameRenderer.messages.elementAt(0)).label);
        int sent = Network.connection.sender.queue.size();
        key(-7);
        assertEquals(sent, Network.connection.sender.queue.size());
        new EventAction(new BankUnit(), ids, 1, 4, 7, names).execute();
        // -5 confirms, and the packet carries target 7, kind 4 and entry index 1 at bytes 3, 4 and
        // 5.
        key(-5);
        byte[] payload = lastSent().payload();
        assertEquals(Network.EVENT_ACTION, lastSent().command);
        assertEquals(7, payload[3]);
        assertEquals(4, payload[4]);
        assertEquals(1, payload[5]);
    }

    @Test
    public void aShopEntryShowsItsPriceWhenSelectedAndIsChosen() {
        // -7 leaves the bag before WorldMenu(4) opens the shop.
        key(-7);
        new WorldMenu(4).execute();
        pressRow(2);
        assertEquals(TextIds.itemLabel + "5|" + TextIds.textCostPrefix + "1.500" + TextIds.textCostSuffix + "|" + TextIds.textBalance + "0|", lines());
        assertEquals(Network.MENU_SELECT, lastSent().command);
        assertEquals(3, lastSent().payload()[4]);
        MenuPanel.clearInfo();
        ((Button) ((Vector) CityTest.field(GameRenderer.menu, "entries")).elementAt(0)).onPress();
        assertEquals("", lines());
    }
}
