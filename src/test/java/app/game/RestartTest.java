/*
 * This test starts the MIDlet twice in one VM through the Emulator against a loopback server.
 * Between the starts it leaves behind state in the friend list, the scene, the home screen,
 * weather, messages, the city, and the level and inventory slots. It then checks that the second
 * start sees fresh values for all of these, with one exception. The city's building list still
 * holds one building, and the CityScreen and level slots are rebuilt around it.
 */
package app.game;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;

/** The registry's reset: the MIDlet started a second time in the same VM begins afresh. */
public class RestartTest {

    @Test
    public void aSecondStartBeginsFromFreshStaticState() throws Exception {
        // A backlog of 5 lets both starts connect without the test accepting them.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        String[] jad = { "Game-Server: 127.0.0.1:" + server.getLocalPort(), "Player-Id: 1", "Sms-Address: sms://5" };
        MIDlet first = Emulator.start("app.game.GameMidletNothing", jad);
        assertSame(first, GameMidletNothing.instance);
        // Stopping the canvas keeps frames from running while the test changes static state.
        GameRenderer.canvas.stop();
        // what a session leaves: a listed player with polling on, a waiting text entry, weather sprites, a player on the map
        Player ann = new Player();
        ann.id = 7;
        FriendListThread.friends.addElement(ann);
        FriendListThread.running = true;
        FriendListThread.cursor = 1;
        SceneManager.players.addElement(ann);
        SceneManager.selectedPlayer = ann;
        SceneManager.getInstance().freeKey('2');
        SceneManager.getInstance().freeKey('*');
        new ParticleEffect((byte) 1, false);
        GameRenderer.showMessage("x");
        HomeScreen entry = HomeScreen.getInstance();
        // Fetching the home screen leaves callbackPending set, and the second start must clear it.
        assertTrue(HomeScreen.callbackPending);
        // and in the city: a building of the level with its guide bubble, an item in storage and a slot
        CityScreen city = CityScreen.getInstance();
        // update runs before the building is added, and afterwards the first level slot counts 1.
        city.update();
        new AddBuildingTask(city, (BuildingType) SpriteBank.buildingTypes.elementAt(0), "x").execute();
        Slot[] level = GameRenderer.pendingLevel;
        assertEquals(1, level[0].count);
        Inventory.slotLists[0].addElement(new ItemSlot(5));
        Inventory.slotLists[1].addElement(new ItemSlot(6));

        MIDlet second = Emulator.start("app.game.GameMidletNothing", jad);
        GameRenderer.canvas.stop();
        assertNotSame(first, second);
        assertSame(second, GameMidletNothing.instance);
        assertEquals(0, FriendListThread.friends.size());
        assertFalse(FriendListThread.running);
        assertEquals(0, FriendListThread.cursor);
        assertEquals(0, SceneManager.players.size());
        assertNull(SceneManager.selectedPlayer);
        assertFalse(HomeScreen.callbackPending);
        assertNotSame(entry, HomeScreen.getInstance());
        assertNull(ParticleEffect.smallSnow);
        assertNull(GameRenderer.activeDialog);
        assertNull(GameWorld.weather);
        assertEquals(0, GameRenderer.messages.size());
        assertTrue(GameRenderer.currentScreen instanceof SceneManager);
        CityScreen fresh = CityScreen.getInstance();
        assertNotSame(city, fresh);
        assertNull(fresh.guide);
        // The city keeps its one building across the restart, while its screen and guide are new.
        assertEquals(1, City.getInstance().buildings.size());
        // Updating the new screen builds a new pendingLevel array whose first count is 0.
        fresh.update();
        assertNotSame(level, GameRenderer.pendingLevel);
        assertEquals(0, GameRenderer.pendingLevel[0].count);
        assertEquals(0, Inventory.slotLists[0].size() + Inventory.slotLists[1].size());
        Network.connection.close();
        server.close();
    }
}
