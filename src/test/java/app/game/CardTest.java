package app.game;

import static org.junit.Assert.*;

import org.junit.Test;

/** The dealt hand (packet 60): sorted and classified by CardPatternUtil. */
public class CardTest {

    @Test
    public void packet60DealsAHandThatTheSceneSortsAndClassifies() {
        Emulator.init();
        GameMidletNothing.player = new Player();
        ServerMessageHandler.register();
        ServerMessageHandler.instance.handlePacket(new Packet((byte) 60, new byte[] { 6, 17, 12, 16, 13, 21, 20 }));
        assertArrayEquals(new byte[] { 12, 13, 16, 17, 20, 21 }, SceneManager.cards);
        assertEquals(4, SceneManager.handType);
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
        assertEquals(-1, type());
        assertEquals(0, type(50));
        assertEquals(2, type(8, 11));
        assertEquals(-1, type(8, 12));
        assertEquals(3, type(4, 5, 7));
        assertEquals(6, type(4, 5, 6, 7));
        assertEquals(5, type(0, 1, 4, 5, 8, 9, 12, 13));
        assertEquals(-1, type(0, 1, 4, 5, 12, 13));
        assertEquals(1, type(0, 4, 8, 12, 16));
        assertEquals(1, type(36, 40, 44));
        assertEquals(-1, type(40, 44, 48));
        assertEquals(-1, type(0, 8, 12));
    }
}
