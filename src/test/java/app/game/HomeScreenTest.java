/*
 * Tests the text entry, once end to end in a running MIDlet whose SMS is recorded in the
 * emulator's sent list, and twice by calling the entry directly after fresh() builds a new one.
 * The entry's instance and callbackPending are static, so each test resets the instance before it
 * starts.
 */
package app.game;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.Test;

/** The text entry: opened from the scene with a key and a callback, which sends its text as an SMS. */
public class HomeScreenTest {

    @Test
    public void aDigitOnTheSceneOpensTheEntryAndTheRightSoftKeySendsItsTextAsAnSms() throws Exception {
        // Backlog 5 and no accept: the client's connect completes without the test ever serving
        // it.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        HomeScreen.instance = null;
        Emulator.start("app.game.GameMidletNothing",
                new String[] { "Game-Server: 127.0.0.1:" + server.getLocalPort(), "Sms-Address: sms://5550" });
        // The sent list outlives a test, so only what is added from here is checked.
        int sent = org.microemu.cldc.sms.Connection.sent.size();
        // cleared, the entry closes and the scene takes the next digit again
        GameRenderer.canvas.keyPressed('3');
        Thread.sleep(200);
        assertSame(HomeScreen.getInstance(), GameRenderer.activeDialog);
        GameRenderer.canvas.keyPressed(-6);
        Thread.sleep(200);
        assertNull(GameRenderer.activeDialog);
        GameRenderer.canvas.keyPressed('2');
        Thread.sleep(200);
        assertSame(HomeScreen.getInstance(), GameRenderer.activeDialog);
        Thread.sleep(1000);
        // The expected text "ah" shows that the opening '2' typed one letter and the two '4'
        // presses another.
        GameRenderer.canvas.keyPressed('4');
        GameRenderer.canvas.keyPressed('4');
        GameRenderer.canvas.keyPressed(-7);
        for (int i = 0; i < 300 && GameRenderer.messages.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Stopped and closed before the asserts, so a failing assert leaves no loop or socket
        // running.
        GameRenderer.canvas.stop();
        Network.connection.close();
        server.close();
        assertEquals(sent + 1, org.microemu.cldc.sms.Connection.sent.size());
        assertEquals("SMS to sms://5550: ah", org.microemu.cldc.sms.Connection.sent.elementAt(sent));
        assertEquals(TextIds.sentText, ((Button) GameRenderer.messages.elementAt(0)).label);
        assertNull(GameRenderer.activeDialog);
        assertFalse(HomeScreen.callbackPending);
    }

    @Test
    public void keysEditOnlyWhileACallbackWaitsAndTheLeftSoftKeyClears() {
        HomeScreen home = fresh();
        Vector texts = new Vector();
        home.onKey('2');
        home.openWithCallback(-8, texts::addElement);
        assertFalse(HomeScreen.callbackPending);
        assertNull(home.callback);
        home.openWithCallback('2', texts::addElement);
        assertTrue(HomeScreen.callbackPending);
        home.onKey('3');
        home.handleAction(0, 0);
        assertFalse(HomeScreen.callbackPending);
        // Typed after the clear closed the entry, the 3 is dropped, so the callback gets an empty
        // text.
        home.onKey('3');
        home.handleAction(1, 0);
        assertEquals("", texts.elementAt(0));
    }

    @Test
    public void theTextGoesToTheCallbackAtMostOnceInTwoSecondsAndNotWhileADialogIsOpen() throws Exception {
        HomeScreen home = fresh();
        Vector texts = new Vector();
        home.handleAction(1, 0);
        home.openWithCallback('2', texts::addElement);
        home.handleAction(1, 0);
        home.openWithCallback('3', texts::addElement);
        // The second send comes within two seconds of the first and is dropped, while the entry
        // stays open.
        home.handleAction(1, 0);
        assertEquals(1, texts.size());
        assertTrue(HomeScreen.callbackPending);
        Thread.sleep(2100);
        home.handleAction(1, 0);
        assertEquals("d", texts.elementAt(1));
        TextCallback first = home.callback;
        // With a dialog open, the '5' neither opens the entry nor replaces the callback.
        GameRenderer.activeDialog = new MenuScreen();
        home.openWithCallback('5', texts::addElement);
        GameRenderer.activeDialog = null;
        assertFalse(HomeScreen.callbackPending);
        assertSame(first, home.callback);
    }

    static HomeScreen fresh() {
        Emulator.init();
        GameRenderer.init();
        HomeScreen.instance = null;
        HomeScreen.cinitclone();
        return HomeScreen.getInstance();
    }
}
