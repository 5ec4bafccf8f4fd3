/*
 * These tests play a placement round through a Harness. The Harness sends server packets, presses
 * keys, taps and runs frames, and expectNext returns the payload of the next sent packet with a
 * given command. Before each test, the round packet seats three players with ids 1 to 3 for kind
 * 4. Later packets start turns, set the mover and carry the server's moves, rows and scores. The
 * tests check the screen's layout and the SLOTS and MOVE payloads it sends, including those sent
 * by its timer.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The placement round through its packets (PacketHandler), the keys, taps and timer, and the sends. */
public class PlacementTest {
    private Harness run;

    @Before
    public void start() throws Exception {
        // A new Harness per test gives each test its own connection, and stop closes it.
        run = new Harness();
        // 72 seats An (1, local), Binh (2) and Chi (3) for a round of kind 4.
        Packet p = Harness.packet(GameSession.ROUND, 4);
        // The seat count comes first, then an int id and a UTF name for each seat.
        p.output.writeByte(3);
        for (int id = 1; id <= 3; id++) {
            p.output.writeInt(id);
            p.output.writeUTF("P" + id);
        }
        run.send(p);
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    /** 20 starts a turn, 100 then makes seat 0 (An) the one who moves. */
    private void turn(int seconds, boolean move) throws Exception {
        Packet p = Harness.packet(20, 4);
        // The turn's length in seconds is a single byte.
        p.output.writeByte(seconds);
        run.send(p);
        if (move) {
            p = Harness.packet(100, 4);
            p.output.writeByte(0);
            run.send(p);
        }
    }

    private void tap(int x, int y) throws Exception {
        // Press and release at the same point count as one tap, and the frame lets the screen
        // handle it.
        GameRenderer.canvas.pointerPressed(x, y);
        GameRenderer.canvas.pointerReleased(x, y);
        run.frames(1);
    }

    @Test
    public void aRoundPlacesGemsMovesThemAndSendsTheSlotsTheMoveAndTheOrder() throws Exception {
        turn(30, false);
        assertSame(PlacementScreen.instance, GameRenderer.currentScreen);
        // '6' moves one slot right and each -6 adds a gem there, so -7 sends 2 in the second of
        // six slots.
        run.key('6');
        run.key(-6);
        run.key(-6);
        run.key(-7);
        assertArrayEquals(new byte[] {0, 2, 0, 0, 0, 0}, run.expectNext(Network.SLOTS));
        // Now the local seat moves: -6, '8' and -5 choose the move that leaves as bytes 1 and 4.
        turn(30, true);
        run.key(-6);
        run.key('8');
        run.key(-5);
        assertArrayEquals(new byte[] {1, 4}, run.expectNext(Network.MOVE));
        Packet p = Harness.packet(65, 4);
        // Packet 65 writes 3 into layout[0][4].
        p.output.write(new byte[] {0, 1, 4, 3});
        run.send(p);
        assertEquals(3, PlacementScreen.instance.layout[0][4]);
        p = Harness.packet(37, 4);
        // After packet 37 the screen sends its slots again, now with 6 in the third.
        p.output.write(new byte[] {2, 0, 1});
        run.send(p);
        assertArrayEquals(new byte[] {0, 0, 6, 0, 0, 0}, run.expectNext(Network.SLOTS));
    }

    @Test
    public void aMovePickedWhileTheServersMoveStillRunsIsSentWhenPickedAgain() throws Exception {
        turn(30, true);
        // Packets 21 and 65 give a move by the server that is still running when the local move is
        // picked.
        Packet p = Harness.packet(21, 4);
        p.output.write(new byte[] {1, 2, 1, 0, 3, 0, 0});
        run.send(p);
        p = Harness.packet(65, 4);
        p.output.write(new byte[] {1, 0, 2, 3});
        run.send(p);
        run.key(-6);
        run.key('6');
        run.key(-5);
        // The first confirm sends nothing. Only the second, once that move is done, sends MOVE {0,
        // 1}.
        run.expectNothing();
        run.key(-5);
        assertArrayEquals(new byte[] {0, 1}, run.expectNext(Network.MOVE));
    }

    @Test
    public void rowsAndScoresComeOncePerPlayerOfTheRound() throws Exception {
        turn(30, false);
        PlacementScreen screen = PlacementScreen.instance;
        Packet p = Harness.packet(62, 4);
        p.output.writeByte(15);
        // Eighteen bytes, six per seat: i % 6 == 0 at i = 0, 6 and 12 writes 1, 2 and 3, and every
        // other byte is 0, so row 2 starts with 3.
        for (int i = 0; i < 18; i++) {
            p.output.writeByte(i % 6 == 0 ? i / 6 + 1 : 0);
        }
        run.send(p);
        assertEquals(3, screen.layout[2][0]);
        // After the rows arrive, the left command is the wait menu.
        assertSame(screen.waitMenu, screen.leftCmd);
        p = Harness.packet(51, 4);
        for (int i = 1; i <= 3; i++) {
            // One int per seat, 10, 20 and 30, so the third seat's values[0] becomes 30.
            p.output.writeInt(i * 10);
        }
        run.send(p);
        assertEquals(30, ((Player) BaseScreen.players.elementAt(2)).values[0]);
    }

    @Test
    public void aTapCountsInsideASlotUpToItsEdgesAndNotInTheGapBetweenSlots() throws Exception {
        turn(30, false);
        // x and y place the taps relative to the screen centre, the cell width w and the cell
        // height.
        int w = PlacementScreen.cellWidth, x = GameRenderer.screenWidth / 2 - w - w / 2 - 10;
        int y = GameRenderer.screenHeight / 2 - PlacementScreen.cellHeight - 12;
        // The first tap lands exactly on a slot's far corner and still counts. The tap 5 px
        // further falls in the gap, and the one at 10 px counts in the next slot, giving {1, 1, 0,
        // 0, 0, 0}.
        tap(x + w, y + PlacementScreen.cellHeight);
        tap(x + w + 5, y);
        tap(x + w + 10, y);
        run.key(-7);
        assertArrayEquals(new byte[] {1, 1, 0, 0, 0, 0}, run.expectNext(Network.SLOTS));
    }

    @Test
    public void whenTheTurnTimeRunsOutThePlacerSendsTheSlotsAndTheMoverSubmits() throws Exception {
        turn(0, false);
        // With a 0-second turn, a 1.1 s wait lets the timer run out. The placer then sends six
        // empty slots, and as the mover it sends command 49.
        Thread.sleep(1100);
        assertArrayEquals(new byte[6], run.expectNext(Network.SLOTS));
        turn(0, true);
        Thread.sleep(1100);
        run.expectNext(49);
    }
}
