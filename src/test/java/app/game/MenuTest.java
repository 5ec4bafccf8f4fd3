/*
 * These tests drive the scene's menu with simulated key presses and frames, then check the friend
 * list, its background polling loop, the message queue and what logging out resets. setUp
 * reinitialises the emulator, renderer, friend-list and scene statics, clears the polling flag,
 * installs a Connection built from "none" and a fresh Player, and shows a new SceneManager. The
 * helper key presses one key and runs one frame. entry opens the main list with -6, moves down
 * with '8' and confirms with -5. Sent packets are read back from the connection sender's queue,
 * and polled decodes the id each one asks about.
 */
package app.game;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;

/** FriendListThread's menu on the scene and its polling (texts compared by what was shown, not by content). */
public class MenuTest {

    @Before
    public void setUp() {
        Emulator.init();
        GameRenderer.init();
        FriendListThread.cinitclone();
        // The flag is cleared after the statics are reset, so each test begins with no polling
        // loop expected to run.
        FriendListThread.running = false;
        SceneManager.cinitclone();
        Network.connection = new Connection("none");
        GameMidletNothing.player = new Player();
        GameRenderer.setScreen(new SceneManager());
    }

    static void key(int code) {
        // Running a frame after each press lets the canvas act on the key before the caller's next
        // assertion.
        GameRenderer.canvas.keyPressed(code);
        GameRenderer.canvas.frame();
    }

    /** Opens the scene's menu and presses entry i of the main list. */
    static void entry(int i) {
        // Closing first means -6 always opens the main list, not whatever menu an earlier step
        // left open.
        GameRenderer.closeMenu();
        key(-6);
        // For i = 2, two '8' presses move the highlight from entry 0 to entry 2 before -5 picks
        // it.
        for (int k = 0; k < i; k++) {
            key('8');
        }
        key(-5);
    }

    static Player onMap(int id, String name, int status) {
        Player p = new Player();
        p.id = id;
        p.name = name;
        p.status = status;
        // The player is added to the scene's list so lookups by id find him; a player left off it
        // counts as absent.
        SceneManager.players.addElement(p);
        return p;
    }

    static String message(int i) {
        return ((Button) GameRenderer.messages.elementAt(i)).label;
    }

    /** The id asked about by the n-th request packet that left (command 46, int id, byte 101). */
    static int polled(int n) throws Exception {
        // The polling loop sends from its own thread, so this waits up to 300 × 10 ms, about 3 s,
        // for more than n packets. If the wait runs out, elementAt fails and so does the test.
        for (int i = 0; i < 300 && Network.connection.sender.queue.size() <= n; i++) {
            Thread.sleep(10);
        }
        Packet p = (Packet) Network.connection.sender.queue.elementAt(n);
        assertEquals(Network.PLAYER_REQUEST, p.command);
        // The payload holds the polled id as an int followed by one byte, which must be 101.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(p.payload()));
        int id = in.readInt();
        assertEquals(101, in.readByte());
        return id;
    }

    @Test
    public void theSceneMenuListsTheSelectedPlayerPollsHimAndStopsWhenTheListEmpties() throws Exception {
        SceneManager.selectedPlayer = onMap(7, "Ann", 0);
        entry(0);
        assertEquals(1, FriendListThread.friends.size());
        assertTrue(message(0).indexOf("Ann") >= 0);
        // After the message is dismissed, these presses pick entry 3, the one that turns polling
        // on, as the next assertion checks.
        key(-5);
        key('8');
        key('8');
        key('8');
        key(-5);
        assertTrue(FriendListThread.running);
        assertEquals(7, polled(0));
        // Two '2' presses move up from entry 3 to entry 1, whose sub-list holds Ann alone. The
        // second -5 removes her, which empties the list and hides the menu.
        key('2');
        key('2');
        key(-5);
        key(-5);
        assertEquals(0, FriendListThread.friends.size());
        assertFalse(GameRenderer.menu.visible);
        // The loop needs up to 4 s to see the empty list and clear running by itself.
        for (int i = 0; i < 400 && FriendListThread.running; i++) {
            Thread.sleep(10);
        }
        assertFalse(FriendListThread.running);
        assertEquals(2, GameRenderer.messages.size());
        assertTrue(message(0).indexOf("Ann") >= 0);
        assertTrue(message(1).indexOf("Ann") < 0);
    }

    @Test
    public void aListedPlayerIsNotAddedTwiceAndASubListEntryRemovesItsOwnPlayer() {
        SceneManager.selectedPlayer = onMap(7, "Ann", 0);
        entry(0);
        key(-5);
        // Adding the same selected player again keeps the list at one. The only message shown then
        // no longer names Ann.
        entry(0);
        assertEquals(1, FriendListThread.friends.size());
        assertEquals(1, GameRenderer.messages.size());
        assertTrue(message(0).indexOf("Ann") < 0);
        key(-5);
        SceneManager.selectedPlayer = onMap(9, "Bob", 0);
        entry(0);
        key(-5);
        SceneManager.selectedPlayer = onMap(11, "Cid", 0);
        entry(0);
        key(-5);
        // Entry 1 lists Ann, Bob and Cid in order. One '8' reaches Bob, so -5 removes him and
        // leaves ids 7 and 11.
        entry(1);
        key('8');
        key(-5);
        assertEquals(2, FriendListThread.friends.size());
        assertEquals(7, ((Player) FriendListThread.friends.elementAt(0)).id);
        assertEquals(11, ((Player) FriendListThread.friends.elementAt(1)).id);
        assertTrue(message(0).indexOf("Bob") >= 0);
        assertFalse(GameRenderer.menu.visible);
    }

    @Test
    public void pollingSkipsAbsentAndBusyPlayersWrapsAroundAndStopsOnAnEmptyList() throws Exception {
        // The ghost (id 5) is on the friend list but not on the map, and Bob has status 2.
        Player ghost = new Player();
        ghost.id = 5;
        FriendListThread.friends.addElement(ghost);
        FriendListThread.friends.addElement(onMap(7, "Ann", 0));
        FriendListThread.friends.addElement(onMap(9, "Bob", 2));
        // Cursor 3 on a three-entry list forces a wrap to the start. The ghost and Bob are passed
        // over, so Ann (7) is the only id polled.
        FriendListThread.cursor = 3;
        FriendListThread.running = true;
        Thread poll = new FriendListThread();
        assertEquals(7, polled(0));
        // Interrupting wakes the loop so the next poll comes without waiting out its sleep.
        poll.interrupt();
        assertEquals(7, polled(1));
        // After Ann, at index 1, was polled, the cursor stands one past her.
        assertEquals(2, FriendListThread.cursor);
        FriendListThread.friends.removeAllElements();
        // Once the list is empty, the woken loop ends within 2 s and clears running. It sends no
        // third packet and adds no second message.
        poll.interrupt();
        poll.join(2000);
        assertFalse(poll.isAlive());
        assertFalse(FriendListThread.running);
        assertEquals(2, Network.connection.sender.queue.size());
        assertEquals(1, GameRenderer.messages.size());
    }

    @Test
    public void pollingTurnedOffAndOnWhileTheOldLoopSleepsLeavesOneLoopPolling() throws Exception {
        FriendListThread.friends.addElement(onMap(7, "Ann", 0));
        FriendListThread.running = true;
        Thread old = new FriendListThread();
        assertEquals(7, polled(0));
        // Entry 3 is picked twice, turning polling off and then on while the first loop still
        // sleeps.
        entry(3);
        entry(3);
        assertEquals(7, polled(1));
        // After the old loop is woken it must end, and the queue must still hold just two packets,
        // so only one loop keeps polling.
        old.interrupt();
        old.join(2000);
        assertFalse(old.isAlive());
        assertEquals(2, Network.connection.sender.queue.size());
    }

    @Test
    public void theOtherEntriesClearTheListShowTheAboutTextLogOutAndReturnToTheScene() {
        SceneManager.selectedPlayer = onMap(7, "Ann", 0);
        entry(0);
        key(-5);
        // Entry 2 clears the friend list.
        entry(2);
        assertEquals(0, FriendListThread.friends.size());
        key(-5);
        // Entry 4 shows the about text as a single message.
        entry(4);
        assertEquals(1, GameRenderer.messages.size());
        key(-5);
        Player old = GameMidletNothing.player;
        // The session state filled in here is checked below to be cleared, dropped or replaced by
        // logging out through entry 5.
        old.items.addElement(new Item((short) 3));
        ChatLog.getInstance().lines.addElement("hi");
        TaskList.getInstance().tasks.addElement("t");
        TaskList.getInstance().open = true;
        TradeState.active = true;
        TradeState.stage = 2;
        Popup.current = new Popup(new String[0]);
        HomeScreen.getInstance().panel.dialog = Popup.current;
        MapData.objects.addElement("o");
        TargetTracker.getInstance().target = old;
        ItemView.getInstance();
        ListScreen.getInstance();
        Effects.current.put("e", "e");
        Cache.entries.put("c", "c");
        Session session = GameMidletNothing.session;
        entry(5);
        // After entry 5 the game state is 8, the player and session are new objects, and the old
        // player's items are emptied.
        assertEquals(8, GameMidletNothing.state);
        assertEquals(0, old.items.size());
        assertNotSame(old, GameMidletNothing.player);
        assertNotSame(session, GameMidletNothing.session);
        assertEquals(0, ChatLog.getInstance().lines.size());
        assertEquals(0, TaskList.getInstance().tasks.size());
        assertFalse(TaskList.getInstance().open);
        assertFalse(TradeState.active);
        assertEquals(0, TradeState.stage);
        assertNull(Popup.current);
        assertEquals(0, MapData.objects.size());
        assertNull(TargetTracker.getInstance().target);
        assertNull(ItemView.instance);
        assertNull(ListScreen.instance);
        assertTrue(Effects.current.isEmpty());
        assertTrue(Cache.entries.isEmpty());
        assertFalse(GameRenderer.menu.visible);
        GameCanvas scene = GameRenderer.currentScreen;
        // Entry 6 replaces the current screen with a new SceneManager and leaves the menu hidden.
        entry(6);
        assertNotSame(scene, GameRenderer.currentScreen);
        assertTrue(GameRenderer.currentScreen instanceof SceneManager);
        assertFalse(GameRenderer.menu.visible);
    }
}
