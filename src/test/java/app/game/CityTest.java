/*
 * Tests the city by pressing keys on GameRenderer.canvas. setUp resets the renderer, the local
 * player, the map, move mode, the selection, the build cursor and the undo. It also points Network
 * at a connection whose sender queue the tests read. Helpers move the cursor, open the tile menu,
 * step to a labelled entry, and build a chosen type. The tests cover building, acting on
 * buildings, moving, finishing a level, removing, undo, blocked moves, avatar move counts, map
 * loading and drawing.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The city's tasks through CityScreen, its menu and the keys, and the world drawing. */
public class CityTest {
    private CityScreen city;

    @Before
    public void setUp() {
        Emulator.init();
        GameRenderer.init();
        // The tests check what was sent only by reading this connection's sender queue.
        Network.connection = new Connection("127.0.0.1:1");
        GameMidletNothing.player = new Player();
        city = CityScreen.getInstance();
        GameRenderer.setScreen(city);
        CityScreen.resetMap();
        CityScreen.moveMode = false;
        city.selectedIndex = -1;
        BuildCursor.reset();
        // Clears the shared undo, so a building left over from an earlier test cannot be restored
        // here.
        City.undo.building = null;
    }

    /**
     * Each key press is followed by one frame, so the canvas handles it before the test checks any
     * state.
     */
    static void key(int code) {
        GameRenderer.canvas.keyPressed(code);
        GameRenderer.canvas.frame();
    }

    static Packet lastSent() {
        Vector queue = Network.connection.sender.queue;
        // Returns null when nothing has been queued yet.
        return queue.isEmpty() ? null : (Packet) queue.lastElement();
    }

    private void cursor(int x, int y) {
        city.cursorX = x;
        city.cursorY = y;
        // Runs one frame so the screen picks up the cursor position that was set directly.
        GameRenderer.canvas.frame();
    }

    /** Opens the tile's menu (left soft key) and presses its entry with the label. */
    private void menu(String label) {
        // Closes a menu that is already open, so the left soft key then opens a fresh one.
        if (GameRenderer.menu.visible) {
            key(-7);
        }
        key(-6);
        // Steps down with '8' until the selected entry has the label, and fails after ten steps so
        // that a missing label cannot loop forever.
        for (int i = 0; !label.equals(entry().label); i++) {
            assertTrue(label, i < 10);
            key('8');
        }
        key(-5);
    }

    private Button entry() {
        return (Button) ((Vector) field(GameRenderer.menu, "entries")).elementAt(MenuPanel.selectedIndex);
    }

    /**
     * Reads a private field by reflection and wraps any failure in a RuntimeException, so a
     * renamed field fails the test.
     */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Building build(int type, int x, int y) {
        cursor(x, y);
        menu(TextIds.buildLabel);
        // Cycles the build choices with '3' until the focused label contains the type number as
        // text.
        while (((DetailButton) Screen.focusedButton).label.indexOf(String.valueOf(type)) < 0) {
            key('3');
        }
        key(-5);
        // The new building is taken to be the last one added to the city.
        return (Building) City.getInstance().buildings.lastElement();
    }

    @Test
    public void buildMoveActRemoveAndFinishALevelFromTheMenu() {
        Building house = build(1, 2, 3);
        // Tile (2, 3) becomes 48, 72, which fits 24 pixels per tile.
        assertEquals(48, house.x);
        assertEquals(72, house.y);
        assertNotNull(city.guide);
        // -7 drops the guide's focus, leaving no button focused.
        key(-7);
        assertNull(Screen.focusedButton);

        menu(TextIds.openLabel);
        assertEquals(Network.BUILDING_ACTION, lastSent().command);
        // Byte 6 of the BUILDING_ACTION payload is 1 for open and 2 for close.
        assertEquals(1, lastSent().payload()[6]);
        menu(TextIds.closeLabel);
        assertEquals(2, lastSent().payload()[6]);

        menu(TextIds.moveLabel);
        // In move mode, '6' shifts the building one tile right and the left soft key drops it
        // there: x goes from 48 to 72 and frame becomes 1.
        key('6');
        key(-6);
        assertFalse(CityScreen.moveMode);
        assertEquals(72, house.x);
        assertEquals(1, house.frame);

        menu(TextIds.completeLabel);
        assertEquals(Network.BUILDING_ACTION, lastSent().command);
        Building shop = build(2, 5, 5);
        key(-7);
        menu(TextIds.completeLabel);
        // Completing with a second building in place sends SCORE rather than BUILDING_ACTION.
        assertEquals(Network.SCORE, lastSent().command);
        // a new level follows the finished one, which the entry still open does not record again
        assertEquals(0, GameRenderer.pendingLevel[0].count);
        // Pressing OK again on the completion entry that is still open sends nothing more.
        int sent = Network.connection.sender.queue.size();
        key(-5);
        assertEquals(sent, Network.connection.sender.queue.size());

        cursor(5, 5);
        menu(TextIds.removeLabel);
        assertFalse(City.getInstance().buildings.contains(shop));
        menu(TextIds.undoLabel);
        assertTrue(City.getInstance().buildings.contains(shop));
        // a second undo puts nothing back
        int count = City.getInstance().buildings.size();
        key(-5);
        assertEquals(count, City.getInstance().buildings.size());

        menu(TextIds.clearMapLabel);
        assertTrue(City.getInstance().buildings.isEmpty());
    }

    @Test
    public void aMoveOntoABlockedSpotIsRefusedAndMoveModeStays() {
        Building house = build(1, 2, 3);
        build(2, 4, 3);
        key(-7);
        cursor(2, 3);
        menu(TextIds.moveLabel);
        cursor(4, 3);
        key(-6);
        // Tile (4, 3) holds the other building, so the drop is refused, move mode stays on and the
        // house keeps x 48.
        assertTrue(CityScreen.moveMode);
        assertEquals(48, house.x);
        cursor(9, 0);
        // At (9, 0), footprint 1 fits but footprint 2 is blocked.
        assertFalse(CityScreen.isBlocked(city, SpriteBank.getFootprint((short) 1)));
        assertTrue(CityScreen.isBlocked(city, SpriteBank.getFootprint((short) 2)));
        // the moving building's own tiles do not block it
        cursor(2, 3);
        // Dropping the house back on its own tiles succeeds, ends move mode and clears the
        // selection.
        key(-6);
        assertFalse(CityScreen.moveMode);
        assertEquals(-1, city.selectedIndex);
    }

    @Test
    public void onlyAvatarsCountTheirMoves() {
        Avatar mayor = new Avatar();
        mayor.spriteId = 9;
        City.getInstance().addBuilding(mayor);
        cursor(0, 0);
        menu(TextIds.moveLabel);
        cursor(1, 0);
        key(-6);
        // The avatar at tile (0, 0) moved one tile right: x is 24 and moveCount is 1.
        assertEquals(1, mayor.moveCount);
        assertEquals(24, mayor.x);
    }

    @Test
    public void aChosenMapLoadsItsObjectsAndTheCursorStays() {
        cursor(7, 2);
        menu(TextIds.mapLabel);
        assertTrue(GameRenderer.currentScreen == WorldMapScreen.getInstance());
        // '8' moves the map list down once, and OK loads the selected map; the test expects map 68
        // with two objects.
        key('8');
        key(-5);
        assertTrue(GameRenderer.currentScreen == city);
        assertEquals(68, MapData.mapId);
        assertEquals(2, MapData.objects.size());
        assertEquals(7, city.cursorX);
        assertEquals(2, city.cursorY);
    }

    @Test
    public void mapObjectsAndTheGuideBubbleAreDrawnWhereTheyStand() {
        CityScreen.loadMap(city, 1, "1");
        Image shot = Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight);
        Graphics g = shot.getGraphics();
        city.paintOverlay(g);
        // a part of sheet 901 (map 1, object 1 at 20, 60) and the cached bank image 951 at 120, 150
        assertEquals(0xE63C3C, pixel(shot, 25, 65));
        assertEquals(0xE63C3C, pixel(shot, 140, 170));

        build(1, 4, 8);
        // A point inside the new building's bubble: 4 tiles across plus 12 minus 20, and 8 tiles
        // down plus 6.
        int x = 4 * CityScreen.TILE + 12 - 20;
        int y = 8 * CityScreen.TILE + 6;
        city.paintOverlay(g);
        assertEquals(0xE63C3C, pixel(shot, x, y));
        // The bubble is not drawn when option 1 is set, when a popup is up, or when another screen
        // is current; each case reads 0x58A048 at that point.
        GameSettings.getInstance().options[1] = 1;
        city.paintOverlay(g);
        GameSettings.getInstance().options[1] = 0;
        assertEquals(0x58A048, pixel(shot, x, y));
        Popup.current = new Popup(new String[0]);
        city.paintOverlay(g);
        Popup.current = null;
        assertEquals(0x58A048, pixel(shot, x, y));
        GameRenderer.currentScreen = WorldMapScreen.getInstance();
        city.paintOverlay(g);
        GameRenderer.currentScreen = city;
        assertEquals(0x58A048, pixel(shot, x, y));
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off alpha so that colours compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }
}
