/*
 * Tests the dealt hand in two ways. The first test sends packet 60 through ServerMessageHandler,
 * paints the scene, and compares the pixel strip where a pattern name appears with reference
 * strips; it also checks the sorted cards and handType that SceneManager keeps. The second test
 * calls CardPatternUtil.classifyHand directly on card sets.
 */
package app.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The dealt hand (packet 60): sorted and classified by CardPatternUtil, its pattern named on the scene. */
public class CardTest {

    @Test
    public void packet60DealsAHandThatTheSceneSortsClassifiesAndNames() {
        Emulator.init();
        GameRenderer.init();
        GameMidletNothing.player = new Player();
        ServerMessageHandler.register();
        // Reference strips: a deal with count 0 gives the strip with no text, and the same deal
        // with handPatterns[1] drawn over it gives the strip expected for that pattern.
        int[] none = overTheCards(new byte[] { 0 }, null);
        int[] run = overTheCards(new byte[] { 0 }, TextIds.handPatterns[1]);
        // The first byte is the card count. Cards 19, 8, 13 are kept sorted as 8, 13, 19, and
        // their strip matches the handPatterns[1] reference.
        assertArrayEquals(run, overTheCards(new byte[] { 3, 19, 8, 13 }, null));
        assertArrayEquals(new byte[] { 8, 13, 19 }, SceneManager.cards);
        // Cards 40, 45, 51 form no pattern, so handType is -1 and the strip equals the no-text
        // one.
        assertArrayEquals(none, overTheCards(new byte[] { 3, 40, 45, 51 }, null));
        assertEquals(-1, SceneManager.handType);
        // The six cards come back sorted as three consecutive pairs, which gives handType 4.
        overTheCards(new byte[] { 6, 17, 12, 16, 13, 21, 20 }, null);
        assertArrayEquals(new byte[] { 12, 13, 16, 17, 20, 21 }, SceneManager.cards);
        assertEquals(4, SceneManager.handType);
    }

    /** Deals the packet's hand; the scene's row over the cards as drawn, with the text drawn there too. */
    private static int[] overTheCards(byte[] deal, String text) {
        ServerMessageHandler.instance.handlePacket(new Packet((byte) 60, deal));
        Image shot = Image.createImage(GameRenderer.screenWidth, GameRenderer.screenHeight);
        SceneManager.getInstance().paintOverlay(shot.getGraphics());
        // The top of the strip is two small-font lines above the footer; the text is drawn at x 4
        // on that line.
        int y = GameRenderer.screenHeight - GameRenderer.footerHeight - 2 * GameCanvas.smallFontHeight;
        if (text != null) {
            GameRenderer.smallFont.drawString(shot.getGraphics(), text, 4, y, 0);
        }
        // One small-font-high strip across the whole screen width, in ARGB.
        int[] row = new int[GameRenderer.screenWidth * GameCanvas.smallFontHeight];
        shot.getRGB(row, 0, GameRenderer.screenWidth, 0, y, GameRenderer.screenWidth, GameCanvas.smallFontHeight);
        return row;
    }

    static int type(int... cards) {
        byte[] hand = new byte[cards.length];
        for (int i = 0; i < cards.length; i++) {
            hand[i] = (byte) cards[i];
        }
        return CardPatternUtil.classifyHand(hand);
    }

    @Test
    public void handsAreClassifiedByRank() {
        // The assertions fit a rank of card / 4: 8 and 11 share rank 2 and make a pair (2), while
        // 8 and 12 have different ranks and give -1.
        assertEquals(-1, type());
        assertEquals(0, type(50));
        assertEquals(2, type(8, 11));
        assertEquals(-1, type(8, 12));
        assertEquals(3, type(4, 5, 7));
        assertEquals(6, type(4, 5, 6, 7));
        assertEquals(5, type(0, 1, 4, 5, 8, 9, 12, 13));
        assertEquals(-1, type(0, 1, 4, 5, 12, 13));
        // Consecutive ranks 0 to 4 give 1, and so do 9 to 11; ranks 10 to 12, or 0, 2, 3 with a
        // gap, give -1.
        assertEquals(1, type(0, 4, 8, 12, 16));
        assertEquals(1, type(36, 40, 44));
        assertEquals(-1, type(40, 44, 48));
        assertEquals(-1, type(0, 8, 12));
    }
}
