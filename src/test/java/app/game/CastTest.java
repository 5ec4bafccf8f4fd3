/*
 * Tests cast and reel with a Harness that feeds keys, frames and server packets. cast joins the
 * local player, sets its status, presses the keys that send packet 82, answers it, and runs frames
 * until the Snake settles. bite sends packet 91 with copies of a test image. The tests cover
 * reeling keys sent as SEQUENCE, the catch (84), the line's removal (85), the result (86), other
 * players' lines and a refused cast.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

/** Cast and reel: the scene's key, CannonScreen, Snake and ServerMessageHandler 82-91. */
public class CastTest {

    /** Casts the local line and runs frames until it has settled on the water. */
    private static Snake cast(Harness h) throws Exception {
        h.join(1, "An", 120);
        h.status(1, 2);
        h.key('5');
        h.key(-5);
        h.expect(82);
        h.w.writeInt(1);
        h.send(82);
        Snake line = CannonScreen.getInstance().state;
        // The loop stops after 300 frames, so a line that never settles fails the assertion below
        // instead of hanging.
        for (int i = 0; i < 300 && line.state == 0; i++) {
            h.frames(1);
        }
        assertEquals(1, line.state);
        return line;
    }

    /** 91 for the local player: item, ms per key, and n images. */
    private static void bite(Harness h, int delay, int n) throws Exception {
        // The float image from the test resources is sent as each of the n images, each preceded
        // by its byte length as a short.
        InputStream in = CastTest.class.getResourceAsStream("/float.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1;) {
            png.write(c);
        }
        h.w.writeInt(1);
        h.w.writeShort(3);
        h.w.writeShort(delay);
        h.w.writeByte(n);
        for (int i = 0; i < n; i++) {
            h.w.writeShort(png.size());
            png.writeTo(h.w);
        }
        h.send(91);
    }

    @Test
    public void aCastFromTheSceneIsReeledInByTheKeysAndItsCatchLifted() throws Exception {
        Harness h = new Harness();
        Snake line = cast(h);
        CannonScreen cannon = CannonScreen.getInstance();
        assertSame(cannon, GameRenderer.currentScreen);
        assertSame(GameMidletNothing.player, line.owner);
        assertSame(cannon.hintButton, cannon.leftCmd);
        assertSame(cannon.cancelButton, cannon.rightCmd);

        // At 5000 ms per key there is time to press both keys before either times out.
        bite(h, 5000, 2);
        assertEquals(2, cannon.frames.length);
        h.key('2');
        h.key('6');
        // With keys '2' and '6' pressed in time, the payload ends in 2 and 3; the next test shows
        // zeros when no key comes.
        assertArrayEquals(new byte[] {1, 2, 2, 3}, h.expect(Network.SEQUENCE));

        h.w.writeInt(1);
        h.w.writeShort(3);
        h.send(84);
        assertTrue(line.landed);
        assertEquals(3, line.catchItemId);
        h.w.writeInt(1);
        h.send(85);
        assertFalse(SceneManager.snakes.contains(line));
        h.w.writeBoolean(true);
        h.send(86);
        assertSame(cannon.okButton, Screen.focusedButton);
    }

    @Test
    public void keysNotPressedInTimeAreZerosAndAMissIsKept() throws Exception {
        Harness h = new Harness();
        Snake line = cast(h);
        bite(h, 0, 2);
        // At 0 ms per key, three frames run past both keys' time, so both are sent as 0.
        h.frames(3);
        assertArrayEquals(new byte[] {1, 2, 0, 0}, h.expect(Network.SEQUENCE));
        h.w.writeInt(1);
        // A catch item of -1 still lands the line, and -1 is kept as its catch.
        h.w.writeShort(-1);
        h.send(84);
        assertTrue(line.landed);
        assertEquals(-1, line.catchItemId);
    }

    @Test
    public void otherPlayersLinesWaitForTheirPoseAndIgnoreLateBites() throws Exception {
        Harness h = new Harness();
        h.join(7, "Ann", 10);
        h.join(8, "Binh", 200);
        h.w.writeInt(7);
        h.send(82);
        // A cast by a player whose status is not set yet leaves the line waiting on pendingReset
        // until status 2 arrives.
        Snake ann = CannonScreen.findStateById(7);
        assertTrue(ann.pendingReset);
        h.status(7, 2);
        assertFalse(ann.pendingReset);

        // Packet 87 with byte 3 for player 8 leaves the line both reeling and landed, with
        // linkLength 2.
        h.status(8, 13);
        h.w.writeInt(8);
        h.w.writeByte(3);
        h.send(87);
        Snake binh = CannonScreen.findStateById(8);
        assertTrue(binh.reeling && binh.landed);
        assertEquals(2, binh.linkLength);
        h.w.writeInt(8);
        h.w.writeShort(5);
        h.w.writeShort(0);
        h.w.writeByte(0);
        // A bite that arrives while the line is already reeling is ignored, so catchItemId stays 0
        // rather than 5.
        h.send(91);
        assertEquals(0, binh.catchItemId);

        // A catch for a player who has put the rod down drops the line.
        h.status(8, 0);
        h.w.writeInt(8);
        h.w.writeShort(5);
        h.send(84);
        assertFalse(SceneManager.snakes.contains(binh));
    }

    @Test
    public void aRefusedCastShowsTheTextAndOkCastsAgain() throws Exception {
        Harness h = new Harness();
        h.join(1, "An", 120);
        // Result 86 with false carries the refusal text, which is shown as the first message; OK
        // (-5) clears it and sends a new cast.
        h.w.writeBoolean(false);
        h.w.writeUTF("no bait");
        h.send(86);
        assertEquals("no bait", ((Button) GameRenderer.messages.elementAt(0)).label);
        h.key(-5);
        assertTrue(GameRenderer.messages.isEmpty());
        h.expect(82);
    }
}
