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
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        String[] jad = { "Game-Server: 127.0.0.1:" + server.getLocalPort(), "Player-Id: 1", "Sms-Address: sms://5" };
        MIDlet first = Emulator.start("app.game.GameMidletNothing", jad);
        assertSame(first, GameMidletNothing.instance);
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
        assertTrue(HomeScreen.callbackPending);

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
        Network.connection.close();
        server.close();
    }
}
