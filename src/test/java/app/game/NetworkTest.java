/*
 * This test runs the real connection classes against a loopback server socket and checks both
 * directions. Three sends must arrive in order, each framed as a command byte, an unsigned-short
 * length and the payload. A frame for command 51 written by the server must reach
 * ServerMessageHandler once the test calls dispatch, standing in for the game loop, and add a
 * player to the scene.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The packet loop through the real connection classes against a loopback socket. */
public class NetworkTest {

    @Test
    public void packetsLeaveFramedInOrderAndArrivingOnesReachTheCurrentHandler() throws Exception {
        Emulator.init();
        // Port 0 lets the system pick a free port, and the backlog of one is enough for the single
        // client.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Network.getInstance().connect("127.0.0.1:" + server.getLocalPort());
        Socket client = server.accept();
        DataInputStream in = new DataInputStream(client.getInputStream());
        DataOutputStream out = new DataOutputStream(client.getOutputStream());

        Network.getInstance().sendSwap(3, 11);
        Network.getInstance().sendMove((byte) 1, (byte) 4);
        Network.getInstance().send((byte) 49);
        assertFrame(in, Network.SWAP, new byte[] { 3, 11 });
        assertFrame(in, Network.MOVE, new byte[] { 1, 4 });
        assertFrame(in, (byte) 49, new byte[0]);

        // Command 51 adds a player to the scene once the game loop hands it to ServerMessageHandler.
        GameMidletNothing.player = new Player();
        ServerMessageHandler.register();
        out.writeByte(51);
        // The length is 18 bytes: a 4-byte id, "Ann" as 2 length bytes plus 3, then 1 + 2 + 2 + 1
        // + 1 + 2 for the fields that follow.
        out.writeShort(4 + 2 + 3 + 1 + 2 + 2 + 1 + 1 + 2);
        out.writeInt(7);
        out.writeUTF("Ann");
        out.writeByte(0);
        out.writeShort(10);
        out.writeShort(20);
        out.writeByte(1);
        out.writeByte(30);
        out.writeShort(5);
        out.flush();
        // Arriving packets are handed on only when dispatch runs, so this loop calls it every 10
        // ms for up to 2 s.
        for (int i = 0; i < 200 && GameData.findPlayer(7) == null; i++) {
            Thread.sleep(10);
            Network.connection.dispatch();
        }
        Player ann = GameData.findPlayer(7);
        assertNotNull(ann);
        assertEquals("Ann", ann.name);
        // The byte 30 is stored as 100 less, 70.
        assertEquals(70, ann.health);
        Network.connection.close();
        client.close();
        server.close();
    }

    /**
     * The helper reads one frame, a command byte then an unsigned-short length and that many
     * bytes, and compares each byte with the expected payload.
     */
    private static void assertFrame(DataInputStream in, byte command, byte[] payload) throws Exception {
        assertEquals(command, in.readByte());
        byte[] read = new byte[in.readUnsignedShort()];
        in.readFully(read);
        assertEquals(payload.length, read.length);
        for (int i = 0; i < payload.length; i++) {
            assertEquals(payload[i], read[i]);
        }
    }
}
