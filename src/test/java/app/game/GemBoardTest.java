/*
 * Plays the match-3 duel in a running MIDlet. A level packet seats two players and names the
 * owner, the turn time and an 8x8 token grid. It goes straight to the client's packet handler, and
 * the tests then press keys or pointer events and read what the client writes to the test's
 * socket. Result packets carry the server's answer to a swap, after which the client sends its
 * settled board. Each test gets a new Harness, and so a new MIDlet and socket.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The match-3 duel through the start and result packets, the keys and the client's sends. */
public class GemBoardTest {
    private Harness run;

    @Before
    public void start() throws Exception {
        run = new Harness();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    /** Token (i + 2j) % 6 has no line and no move; with move, row 0 reads 0 0 4 0: swap 2 and 3. */
    private static byte[][] board(boolean move) {
        byte[][] b = new byte[8][8];
        for (int i = 0; i < 64; i++) {
            // Row is i / 8 and column i % 8; e.g. index 9 is cell (1,1) with token (1 + 2) % 6 =
            // 3.
            b[i / 8][i % 8] = (byte) ((i / 8 + 2 * (i % 8)) % 6);
        }
        // Without a move the cell keeps its formula token 2, so row 0 reads 0 2 4 0 2 4 0 2.
        b[0][1] = (byte) (move ? 0 : 2);
        return b;
    }

    /** Seats An (1, local) and Binh (2), starts the owner's level and lets the gems settle. */
    private GemBoard level(int owner, int seconds, byte[][] b) throws Exception {
        Packet p = Harness.packet(GameSession.LEVEL, 3);
        p.output.writeByte(2);
        p.output.writeInt(1);
        p.output.writeUTF("An");
        p.output.writeInt(2);
        p.output.writeUTF("Binh");
        for (int i = 0; i < 4; i++) {
            p.output.writeShort(100);
        }
        // Owner 1 is the local player named in the Harness's properties, owner 2 is the other
        // seat.
        p.output.writeInt(owner);
        p.output.writeShort(seconds);
        for (int i = 0; i < 8; i++) {
            p.output.write(b[i]);
        }
        run.send(p);
        run.frames(60);
        return GemBoard.instance;
    }

    /** A result: cleared cells, changed cells (index, token pairs), combo 2, a message, check on. */
    private void result(int[] cleared, int[] changes, boolean over) throws Exception {
        Packet p = Harness.packet(GameSession.RESULT, 3);
        // Cells go as index row * 8 + column; changes are sent as a pair count, so changes.length
        // must be even.
        p.output.writeByte(cleared.length);
        for (int i = 0; i < cleared.length; i++) {
            p.output.writeByte(cleared[i]);
        }
        p.output.writeByte(changes.length / 2);
        for (int i = 0; i < changes.length; i++) {
            p.output.writeByte(changes[i]);
        }
        p.output.writeByte(2);
        p.output.writeByte(1);
        p.output.writeUTF("!");
        p.output.writeBoolean(true);
        p.output.writeBoolean(over);
        run.send(p);
    }

    @Test
    public void theLevelPacketOpensTheBoardAndTheOwnersSwapAndCascadeGoToTheServer() throws Exception {
        GemBoard board = level(1, 60, board(true));
        assertSame(board, GameRenderer.currentScreen);
        // From cursor 0, two right moves reach column 2; select and one more right move swap cells
        // 2 and 3, so row 0 starts 0 0 0 4.
        board.cursor = 0;
        run.key('6');
        run.key('6');
        run.key(-5);
        run.key('6');
        assertArrayEquals(new byte[] {2, 3}, run.expectNext(Network.SWAP));
        // Row 0 is cleared and refilled with 1 1 1: the settled board has a line and is sent.
        result(new int[] {0, 1, 2}, new int[] {0, 1, 1, 1, 2, 1}, false);
        byte[] sent = run.expectNext(Network.BOARD);
        // The swap left token 4 in cell 3 and cell 4 keeps its 2, so the settled row begins 1 1 1
        // 4 2.
        assertArrayEquals(new byte[] {1, 1, 1, 4, 2}, new byte[] {sent[0], sent[1], sent[2], sent[3], sent[4]});
        // The level is over: no line is left after the next fill, so the owner leaves.
        result(new int[] {0, 1, 2}, new int[] {0, 2, 1, 5, 2, 3}, true);
        run.expectNext(49);
        // The server ends the duel: the scene is back and takes its packets again.
        run.send(Harness.packet(GameSession.END, 3));
        run.frames(1);
        assertSame(SceneManager.getInstance(), GameRenderer.currentScreen);
        assertSame(ServerMessageHandler.instance, PacketDispatcher.getInstance().gameHandler);
    }

    @Test
    public void aDragThatMakesNoLineIsTradedBackAndNotSent() throws Exception {
        GemBoard board = level(1, 60, board(true));
        int x = board.boardX + board.cellSize * 3 / 2, y = board.boardY + board.cellSize * 3 / 2;
        GameRenderer.canvas.pointerPressed(x, y);
        run.frames(1);
        GameRenderer.canvas.pointerDragged(x, y + board.cellSize);
        run.frames(1);
        GameRenderer.canvas.pointerReleased(x, y + board.cellSize);
        run.expectNothing();
        // Tokens 3 and 4 traded make no line, so the left soft key goes back to selecting.
        assertSame(board.selectCmd, board.leftCmd);
        // Cells (1,1) and (2,1) show their own tokens, 3 and 4, in their places again.
        Image screen = Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight);
        board.paintOverlay(screen.getGraphics());
        // The sprite stacks tokens one cell high each, so token t is sampled at y = t * cellSize +
        // cellSize / 2: row 1 checks token 3 and row 2 token 4.
        Image gems = SpriteBank.get((short) 875).image;
        for (int row = 1; row <= 2; row++) {
            assertEquals(pixel(gems, board.cellSize / 2, (row + 2) * board.cellSize + board.cellSize / 2),
                    pixel(screen, x, y + (row - 1) * board.cellSize));
        }
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void theMatchCheckCountsLinesInARowOrAColumnButNotAcrossARowEnd() throws Exception {
        byte[][] b = board(false);
        // Three 5s run from (0,6) across the row end to (1,0), which is no line, so the check
        // sends nothing.
        b[0][6] = b[0][7] = b[1][0] = 5;
        GemBoard board = level(2, 60, b);
        board.checkMatches();
        run.expectNothing();
        // Now column 0 holds 5 in rows 1 to 3, a real line, so the check sends the board.
        b[2][0] = b[3][0] = 5;
        level(2, 60, b).checkMatches();
        run.expectNext(Network.BOARD);
    }

    @Test
    public void aResultDropsEachColumnOntoItsClearedCells() throws Exception {
        byte[][] b = board(true);
        level(1, 60, b);
        result(new int[] {9, 17, 25}, new int[] {1, 5, 9, 5, 17, 5}, false);
        byte[] sent = run.expectNext(Network.BOARD);
        for (int i = 0; i < 8; i++) {
            // Column 1 expected: rows 0 to 2 get the new 5s, the old row-0 token falls three cells
            // to row 3, and rows 4 to 7 keep theirs.
            assertEquals(i < 3 ? 5 : i == 3 ? b[0][1] : b[i][1], sent[i * 8 + 1]);
        }
    }

    @Test
    public void withNoMoveTheOwnerSaysSoAndGetsNoKeys() throws Exception {
        GemBoard board = level(1, 60, board(false));
        run.expectNext(Network.NO_MOVES);
        assertNull(board.leftCmd);
    }

    @Test
    public void theOwnerLeavesByTheRightSoftKeyOrWhenTheTurnTimeRunsOut() throws Exception {
        level(1, 60, board(true));
        run.key(-7);
        run.expectNext(49);
        level(2, 1, board(true));
        // The one-second turn has run out, but the local player does not own this level, so
        // nothing is sent.
        Thread.sleep(1100);
        run.expectNothing();
        level(1, 1, board(true));
        Thread.sleep(1100);
        run.expectNext(49);
    }
}
