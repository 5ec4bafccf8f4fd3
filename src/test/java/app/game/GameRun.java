package app.game;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Test support: the real MIDlet (player 1) connected to a loopback socket where the test reads what
 * it sends. The MIDlet's loop is stopped; the test runs the frames and presses the keys.
 */
final class GameRun {
    private final ServerSocket server;
    private final Socket socket;
    private final DataInputStream in;

    GameRun() throws Exception {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Emulator.start("app.game.GameMidletNothing",
                new String[] {"Game-Server: 127.0.0.1:" + server.getLocalPort(), "Player-Id: 1"});
        socket = server.accept();
        socket.setSoTimeout(3000);
        GameRenderer.canvas.stop();
        Thread.sleep(100);
        in = new DataInputStream(socket.getInputStream());
    }

    /** A packet of the server for a game of the kind, status 0; the test writes the rest. */
    static Packet packet(int command, int kind) throws Exception {
        Packet p = new Packet((byte) command);
        p.output.writeByte(kind);
        p.output.writeByte(0);
        return p;
    }

    /** The server's packet, handed to the connection's handler as the game loop hands one on. */
    void send(Packet p) throws Exception {
        Network.connection.handler.handleMessage(new Packet(p.command, p.payload()));
    }

    void frame() throws Exception {
        GameRenderer.canvas.frame();
        Thread.sleep(2);
    }

    void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** A key press (MicroEmulator's code: '6', -5 select, -6/-7 soft keys) and the frame it lands in. */
    void key(int code) throws Exception {
        GameRenderer.canvas.keyPressed(code);
        frame();
    }

    /** Runs frames until the client sends a packet, which must be command; returns its payload. */
    byte[] expect(int command) throws Exception {
        for (int i = 0; i < 400 && in.available() == 0; i++) {
            frame();
        }
        assertEquals(command, in.readByte());
        byte[] payload = new byte[in.readUnsignedShort()];
        in.readFully(payload);
        return payload;
    }

    /** Nothing has been sent after some frames. */
    void expectNothing() throws Exception {
        frames(20);
        Thread.sleep(50);
        assertEquals(0, in.available());
    }

    void close() throws Exception {
        socket.close();
        server.close();
    }
}
