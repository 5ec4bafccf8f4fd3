/*
 * These tests drive lobby and room matches through a Harness. They write a packet's fields into
 * h.w and send them under a command number. Packet 19 opens a lobby (kind 0) or room (kind 1) and
 * makes the match screen the connection's handler. Match packets start with a kind and a status
 * byte. Turns, moves, a leaving player, a cancel, an end text and results then act on the screen.
 * Ending a match returns to the scene and hands packets back to PacketDispatcher.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Lobby and room matches: 19 opens them, ServerMessageScreen plays 20-37. */
public class RoomTest {

    /** 19: kind, then the count and the seats. */
    private static void open(Harness h, int kind, int[] ids, String[] names) throws Exception {
        h.w.writeByte(kind);
        h.w.writeByte(ids.length);
        for (int i = 0; i < ids.length; i++) {
            h.w.writeInt(ids[i]);
            h.w.writeUTF(names[i]);
        }
        h.send(19);
    }

    /** A match packet: the header of the open kind and status 0 come first. */
    private static void header(Harness h, int kind) throws Exception {
        h.w.writeByte(kind);
        h.w.writeByte(0);
    }

    private static String message() {
        return ((Button) GameRenderer.messages.elementAt(0)).label;
    }

    @Test
    public void aRoomMatchStartsTakesMovesAndEndsWhenAPlayerLeaves() throws Exception {
        Harness h = new Harness();
        open(h, 1, new int[] {1, 7, 8}, new String[] {"An", "Ann", "Binh"});
        RoomScreen room = RoomScreen.instance;
        assertSame(room, GameRenderer.currentScreen);
        assertSame(room, Network.match);
        assertSame(ServerMessageScreen.instance, Network.connection.handler);
        // Three seats are sent, and the fourth seat holds a player with id -1.
        assertEquals(-1, ((Player) BaseScreen.players.elementAt(3)).id);

        // Packet 20 with a 0 byte and id 7 makes 7 the active player.
        header(h, 2);
        h.w.writeByte(0);
        h.w.writeInt(7);
        h.send(20);
        assertEquals(7, room.activeId);
        // Packet 21 carries the mover's id, two bytes and an int, shown as "Binh: 1/4 = 30".
        header(h, 2);
        h.w.writeInt(8);
        h.w.writeByte(1);
        h.w.writeByte(4);
        h.w.writeInt(30);
        h.send(21);
        assertEquals("Binh: 1/4 = 30", room.lastMove);
        // another header is dropped
        header(h, 3);
        h.w.writeInt(7);
        h.w.writeByte(2);
        h.w.writeByte(2);
        h.w.writeInt(2);
        h.send(21);
        // The active id is still 8, so the kind-3 packet naming 7 changed nothing.
        assertEquals(8, room.activeId);

        // Packet 22 naming 8 ends the match with Binh's name and the left text, then returns to
        // the scene.
        header(h, 2);
        h.w.writeInt(8);
        h.w.writeByte(3);
        h.w.writeByte(1);
        h.send(22);
        assertEquals("Binh" + TextIds.playerLeft, message());
        assertSame(SceneManager.getInstance(), GameRenderer.currentScreen);
        assertSame(PacketDispatcher.getInstance(), Network.connection.handler);
        // the room opened again shows no last move of the match before
        open(h, 1, new int[] {1, 9}, new String[] {"An", "Dung"});
        assertEquals("", room.lastMove);
    }

    @Test
    public void aLobbyMatchIsCancelledAndARoomMatchEndsWithTheServersText() throws Exception {
        Harness h = new Harness();
        // Kind 0 opens the lobby, and packet 25 cancels its match with the cancelled text.
        open(h, 0, new int[] {1}, new String[] {"An"});
        assertSame(LobbyScreen.getInstance(), Network.match);
        header(h, 2);
        h.send(25);
        assertEquals(TextIds.matchCancelled, message());
        GameRenderer.messages.removeAllElements();

        open(h, 1, new int[] {1}, new String[] {"An"});
        header(h, 2);
        // Packet 23 carries an int and then a UTF text, and the text is shown as the match ends.
        h.w.writeInt(0);
        h.w.writeUTF("Ann wins");
        h.send(23);
        assertEquals("Ann wins", message());
        assertSame(SceneManager.getInstance(), GameRenderer.currentScreen);
    }

    @Test
    public void resultsGiveAResultAndARewardLinePerPlayer() throws Exception {
        Harness h = new Harness();
        open(h, 1, new int[] {1, 7, 8, 9}, new String[] {"An", "Ann", "Binh", "Bao"});
        // Each record is a result byte, id, experience and money. Result 1 reads as a win, -1 as a
        // loss, and 0 as even. With 0 and 0 it shows the no-reward line, and 5 shows the name
        // alone.
        int[][] records = {{1, 7, 25, 40}, {-1, 1, -30, -5}, {0, 8, 0, 0}, {5, 9, 0, 1}};
        for (int i = 0; i < records.length; i++) {
            h.w.writeByte(records[i][0]);
            h.w.writeInt(records[i][1]);
            h.w.writeInt(records[i][2]);
            h.w.writeInt(records[i][3]);
        }
        h.send(37);
        ResultDialog dialog = ResultDialog.getInstance();
        assertSame(dialog, GameRenderer.activeDialog);
        String[] lines = {
            "Ann: " + TextIds.resultWin, TextIds.expLabel + "+25%   " + TextIds.moneyLabel + "+40" + TextIds.moneyUnit + ".",
            "An: " + TextIds.resultLoss, TextIds.expLabel + "-30%   " + TextIds.moneyLabel + "-5" + TextIds.moneyUnit + ".",
            "Binh: " + TextIds.resultEven, TextIds.noReward,
            "Bao", TextIds.expLabel + "+0%   " + TextIds.moneyLabel + "+1" + TextIds.moneyUnit + "."};
        assertEquals(lines.length, dialog.lines.size());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i], dialog.lines.elementAt(i));
        }
        // The experience value 25 is also stored on the player at seat 1.
        assertEquals(25, ((Player) BaseScreen.players.elementAt(1)).exp);
    }
}
