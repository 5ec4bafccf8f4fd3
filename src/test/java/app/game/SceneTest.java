/*
 * These tests feed scene packets to ServerMessageHandler through a Harness and check the state
 * each packet changes. That state covers players, status, experience and money, events, cards,
 * slots, colour, snakes, attack results and the dropped-connection message. Fields are written in
 * the order the handler reads them, then sent under the command number, and the Harness runs keys
 * and frames where needed.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The scene's other packets of ServerMessageHandler. */
public class SceneTest {

    private static String event(int i) {
        // Each event is an Object array whose first element is its text.
        return (String) ((Object[]) SceneManager.events.elementAt(i))[0];
    }

    @Test
    public void packetsChangeThePlayersTextsCardsHudAndColours() throws Exception {
        Harness h = new Harness();
        // 51 in its field order: id, name, items, x, y, team, hp as 100 less, score
        h.w.writeInt(7);
        h.w.writeUTF("Ann");
        // An item count of 2 comes first, then one short per item, 4 and 5.
        h.w.writeByte(2);
        h.w.writeShort(4);
        h.w.writeShort(5);
        h.w.writeShort(30);
        h.w.writeShort(200);
        h.w.writeByte(1);
        // 25 is stored as health 100 less, 75.
        h.w.writeByte(25);
        h.w.writeShort(9);
        h.send(51);
        Player ann = GameData.findPlayer(7);
        assertEquals(2, ann.items.size());
        assertEquals(5, ((Item) ann.items.elementAt(1)).id);
        assertEquals(30, ann.x);
        assertEquals(200, ann.y);
        assertEquals(1, ann.team);
        assertEquals(75, ann.health);
        assertEquals(9, ann.score);
        // Three frames leave x at 30.
        h.frames(3);
        assertEquals(30, ann.x);

        h.w.writeInt(7);
        // Packet 54 sets the player's status to 13.
        h.w.writeByte(13);
        h.send(54);
        assertEquals(13, ann.status);
        // Packet 55 sets the local player's experience to 250 and money to 40.
        h.w.writeInt(250);
        h.w.writeInt(40);
        h.send(55);
        assertEquals(250, GameMidletNothing.player.exp);
        assertEquals(40, GameMidletNothing.player.money);

        // 59 and 58 carry a text for skill -1, else a duration or nothing
        h.w.writeInt(1);
        h.w.writeInt(2);
        h.w.writeShort(-1);
        h.w.writeUTF("fish");
        h.send(59);
        h.w.writeInt(1);
        h.w.writeInt(2);
        // Skill 12 carries a duration, and its event text is "#12".
        h.w.writeShort(12);
        h.w.writeShort(100);
        h.send(59);
        h.w.writeInt(1);
        h.w.writeInt(2);
        // Packet 58 for skill 3 carries an int and a byte, and its event reads "#3".
        h.w.writeShort(3);
        h.w.writeInt(0);
        h.w.writeByte(1);
        h.send(58);
        assertEquals(3, SceneManager.events.size());
        assertEquals("fish", event(0));
        assertEquals("#12", event(1));
        assertEquals("#3", event(2));

        // A count of 3 comes first, then the cards 9, 2 and 5, which are stored as {2, 5, 9}.
        h.w.writeByte(3);
        h.w.writeByte(9);
        h.w.writeByte(2);
        h.w.writeByte(5);
        h.send(60);
        assertArrayEquals(new byte[] {2, 5, 9}, SceneManager.cards);
        // Slot number 2 with value 30 lands in slots[1].
        h.w.writeShort(2);
        h.w.writeInt(30);
        h.send(-38);
        assertEquals(30, GameMidletNothing.player.slots[1]);
        // Packet -68 sets colour index 1 from its first byte.
        h.w.writeByte(1);
        h.w.writeInt(4);
        h.send(-68);
        assertEquals(1, JoatApp.colorIndex);
        // the sky is drawn at night
        Image shot = Image.createImage(240, 320);
        GameRenderer.canvas.paint(shot.getGraphics());
        // The pixel at (200, 60) must show the night-sky colour 0x182040.
        assertEquals(0x182040, CityTest.pixel(shot, 200, 60));

        // A slot emptied (-1) carries no value.
        h.w.writeShort(-1);
        h.send(-38);
        assertEquals(-1, GameMidletNothing.player.slots[1]);
    }

    @Test
    public void aPlayerLeavesWithItsLine() throws Exception {
        Harness h = new Harness();
        h.join(1, "An", 120);
        h.join(7, "Ann", 10);
        h.status(7, 13);
        // Packet 87 for id 7 adds one snake.
        h.w.writeInt(7);
        h.w.writeByte(2);
        h.send(87);
        assertEquals(1, SceneManager.snakes.size());
        // Packet 53 removes player 7 and his snake as well.
        h.w.writeInt(7);
        h.send(53);
        assertNull(GameData.findPlayer(7));
        assertEquals(0, SceneManager.snakes.size());
    }

    @Test
    public void anAttackResultNamesAPlayerOfTheSceneOrElseOfTheLobby() throws Exception {
        Harness h = new Harness();
        // Bao sat in the lobby that 19 opened (kind 0) and 25 closed; he is on no map.
        h.w.writeByte(0);
        h.w.writeByte(1);
        h.w.writeInt(9);
        h.w.writeUTF("Bao");
        h.send(19);
        h.w.writeByte(2);
        h.w.writeByte(0);
        h.send(25);
        GameRenderer.messages.removeAllElements();
        // Id 8 is known neither to the scene nor to the lobby, so only Bao's result adds a line
        // after the title.
        for (int id = 8; id <= 9; id++) {
            h.w.writeInt(id);
            h.w.writeByte(3);
            h.w.writeByte(1);
            h.w.writeInt(120);
            h.w.writeShort(4);
            h.send(88);
        }
        ResultDialog dialog = ResultDialog.getInstance();
        assertSame(dialog, GameRenderer.activeDialog);
        assertEquals(TextIds.attackResultTitle, dialog.lines.elementAt(0));
        assertEquals("Bao: x3 (1) -120 Lv4", dialog.lines.elementAt(1));
        assertEquals(2, dialog.lines.size());
        h.key(-6);
        assertNull(GameRenderer.activeDialog);
        // The lobby's players are cleared here so Bao doesn't carry into later tests.
        Lobby.players = null;
    }

    @Test
    public void aDroppedPlayerIsToldAndOkLeaves() throws Exception {
        Harness h = new Harness();
        // Packet -69 shows the disconnected text with a DisconnectCommand, and OK stops the
        // connection.
        h.send(-69);
        Button message = (Button) GameRenderer.messages.elementAt(0);
        assertEquals(TextIds.disconnectedText, message.label);
        assertTrue(message.callback instanceof DisconnectCommand);
        h.key(-5);
        assertFalse(Network.connection.running);
    }
}
