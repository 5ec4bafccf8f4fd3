package app.game;

import static app.game.CityTest.key;
import static app.game.CityTest.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The player list, the market form, saving and a new game from the scene's second menu. */
public class PlayerTest {
    private Player other;

    @Before
    public void setUp() {
        Emulator.init();
        GameRenderer.init();
        // Clearing the focused button and any popup keeps earlier tests from steering these key
        // presses.
        Screen.focusedButton = null;
        Popup.current = null;
        Network.connection = new Connection("127.0.0.1:1");
        GameMidletNothing.player = new Player();
        GameMidletNothing.player.id = 1;
        other = new Player();
        other.id = 7;
        other.name = "Binh";
        SceneManager.players.removeAllElements();
        SceneManager.players.addElement(GameMidletNothing.player);
        SceneManager.players.addElement(other);
        ListScreen.getInstance().selectedIndex = 0;
    }

    @After
    public void tearDown() {
        SceneManager.players.removeAllElements();
    }

    @Test
    public void aPlayerOfTheListIsBefriendedAndUnfriendedFromTheCard() {
        GameMidletNothing.player.name = "An";
        for (int i = 0; i < 6; i++) {
            GameMidletNothing.player.addItem(new Item((short) 1));
        }
        // WorldMenu(3) opens the player list, '8' moves to Binh, and -6 opens his card as a popup.
        new WorldMenu(3).execute();
        key('8');
        key(-6);
        assertNotNull(Popup.current);
        // the card shows over its actions, which reach down to it
        Image shot = Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight);
        GameRenderer.canvas.paint(shot.getGraphics());
        // The pixel 10 px above the footer must be 0x283848.
        assertEquals(0x283848, CityTest.pixel(shot, 20, GameRenderer.screenHeight - GameRenderer.footerHeight - 10));
        key(-5);
        assertNull(Popup.current);
        // Confirming sends FRIEND with 1 in the byte after the first four and shows a notice
        // naming Binh. The list selection moves to index 1.
        assertEquals(Network.FRIEND, lastSent().command);
        assertEquals(1, lastSent().payload()[4]);
        assertEquals(TextIds.noticePrefix + TextIds.friendAdded + "Binh.", ((Button) GameRenderer.messages.elementAt(0)).label);
        assertEquals(1, ListScreen.getInstance().selectedIndex);
        // A second pass through the card sends FRIEND with that byte 0, removing him.
        key(-5);
        key('8');
        key(-5);
        assertEquals(Network.FRIEND, lastSent().command);
        assertEquals(0, lastSent().payload()[4]);
    }

    @Test
    public void theInfoLineScrollsOnlyWhenWiderThanItsView() {
        ScrollingText shortLine = new ScrollingText("Binh");
        ScrollingText longLine = new ScrollingText("Binh | Binh | Binh | Binh | Binh | Binh | Binh");
        Image shot = Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight);
        // Each line is drawn twice. The short one fits and stays at offset 0, while the long one
        // advances once per draw, to 2.
        for (int i = 0; i < 2; i++) {
            new StatsButton(null, other, null, shortLine).draw(shot.getGraphics(), 0, 0);
            new StatsButton(null, other, null, longLine).draw(shot.getGraphics(), 0, 0);
        }
        assertEquals(0, shortLine.offset);
        assertEquals(2, longLine.offset);
    }

    @Test
    public void theMarketFormIsSentOnlyWhenBothFieldsAreFilled() {
        // WorldMenu(5) opens the market form, and the extra frame lays it out before the keys
        // arrive.
        new WorldMenu(5).execute();
        GameRenderer.canvas.frame();
        // Submitting with the fields empty shows the fill-form message and sends nothing.
        key('2');
        key(-6);
        assertEquals(TextIds.fillForm, ((Button) GameRenderer.messages.elementAt(0)).label);
        assertNull(lastSent());
        // Dismissing the message leaves the form dialog open for input.
        key(-5);
        assertNotNull(GameRenderer.activeDialog);
        key(-2);
        key('3');
        key(-6);
        // After -2 and '3' the submit goes out as SUBMIT, with 'a' at byte 2 and 'd' at byte 5.
        // The dialog then closes and input focus returns to 0.
        assertEquals(Network.SUBMIT, lastSent().command);
        byte[] payload = lastSent().payload();
        assertEquals('a', payload[2]);
        assertEquals('d', payload[5]);
        assertNull(GameRenderer.activeDialog);
        assertEquals(0, InputState.focus);
    }

    @Test
    public void saveSendsTheCityAndANewGameEmptiesSceneCityAndSlots() {
        CityScreen.resetMap();
        City.getInstance().addBuilding(new Building(1, 48, 72, 1, 2));
        // With the map reset and one building added, the save payload is five bytes, with 2, 2 and
        // 3 at bytes 2 to 4.
        new SaveAction().execute();
        byte[] payload = lastSent().payload();
        assertEquals(Network.SAVE, lastSent().command);
        assertEquals(5, payload.length);
        assertEquals(2, payload[2]);
        assertEquals(2, payload[3]);
        assertEquals(3, payload[4]);

        Inventory.slotLists[1].addElement(new ItemSlot(2));
        // A new game empties the scene's players, the city's buildings and the filled slot list,
        // and shows the SceneManager instance.
        new ResetGameAction().execute();
        assertTrue(SceneManager.players.isEmpty());
        assertTrue(City.getInstance().buildings.isEmpty());
        assertTrue(Inventory.slotLists[1].isEmpty());
        assertTrue(GameRenderer.currentScreen == SceneManager.getInstance());
    }
}
