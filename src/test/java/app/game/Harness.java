package app.game;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Test support: the real MIDlet started against a socket this test serves as the game server.
 * The canvas loop is stopped so that the test runs the frames itself.
 */
class Harness {
    private final Socket client;
    DataInputStream in;
    DataOutputStream out;
    /** The payload being built for the next send. */
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    DataOutputStream w = new DataOutputStream(body);

    Harness() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Emulator.start("app.game.GameMidletNothing",
                new String[] {"Game-Server: 127.0.0.1:" + server.getLocalPort(), "Player-Id: 1", "Player-Name: An"});
        client = server.accept();
        server.close();
        client.setSoTimeout(5000);
        in = new DataInputStream(client.getInputStream());
        out = new DataOutputStream(client.getOutputStream());
        GameRenderer.canvas.stop();
        Thread.sleep(150);
    }

    /** A packet of the server for a game of the kind, status 0; the test writes the rest. */
    static Packet packet(int command, int kind) throws Exception {
        Packet p = new Packet((byte) command);
        p.output.writeByte(kind);
        p.output.writeByte(0);
        return p;
    }

    /** The server's packet, handed to the connection's handler as the game loop hands one on. */
    void send(Packet p) {
        Network.connection.handler.handleMessage(new Packet(p.command, p.payload()));
    }

    /** Sends the payload written to w under the command, then runs frames until it is handled. */
    void send(int command) throws Exception {
        out.writeByte(command);
        out.writeShort(body.size());
        body.writeTo(out);
        out.flush();
        body.reset();
        frames(6);
    }

    void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            Thread.sleep(10);
            GameRenderer.canvas.frame();
        }
    }

    void key(int code) throws InterruptedException {
        GameRenderer.canvas.keyPressed(code);
        frames(1);
    }

    /** The payload of the next packet the client sends with the command; others are skipped. */
    byte[] expect(int command) throws IOException {
        while (true) {
            byte c = in.readByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            if (c == command) {
                return payload;
            }
        }
    }

    /** Runs frames until the client sends a packet, which must be command; returns its payload. */
    byte[] expectNext(int command) throws Exception {
        for (int i = 0; i < 400 && in.available() == 0; i++) {
            frames(1);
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

    void close() throws IOException {
        client.close();
    }

    /** 51: a player on the scene at x, y. */
    void join(int id, String name, int x) throws Exception {
        w.writeInt(id);
        w.writeUTF(name);
        w.writeByte(0);
        w.writeShort(x);
        w.writeShort(205);
        w.writeByte(0);
        w.writeByte(0);
        w.writeShort(0);
        send(51);
    }

    /** 57: a player's status. */
    void status(int id, int status) throws Exception {
        w.writeInt(id);
        w.writeByte(status);
        send(57);
    }
}
