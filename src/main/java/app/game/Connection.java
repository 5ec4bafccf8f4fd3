/*
 * Opens a socket to the game server and moves framed packets both ways: a command byte, an
 * unsigned 16-bit length, then that many payload bytes. open starts two threads; run connects and
 * appends each frame it reads to incoming, while the PacketSender writes its queue through send.
 * The game loop calls dispatch, which passes packets to the handler on the caller's thread, so
 * handler must be set before packets arrive. Any read error or end of stream ends run, which calls
 * close.
 */
package app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the game server. A reader thread frames what arrives; the game loop hands it to
 * the handler; a PacketSender writes the queued packets in order.
 */
public final class Connection implements Runnable {
    /**
     * running keeps the read loop going and lets run print only failures that happen while it is
     * still true; connected becomes true once both streams are open. Both are volatile because
     * several threads read them.
     */
    public volatile boolean running, connected;
    public MessageHandler handler;
    final PacketSender sender;
    private final String address;
    private final Vector incoming = new Vector();
    private StreamConnection socket;
    private DataOutputStream out;

    /** address is host:port. */
    public Connection(String address) {
        this.address = address;
        sender = new PacketSender(this);
    }

    public final void open() {
        running = true;
        new Thread(this).start();
        new Thread(sender).start();
    }

    public final void run() {
        try {
            socket = (StreamConnection) Connector.open("socket://" + address);
            DataInputStream in = socket.openDataInputStream();
            out = socket.openDataOutputStream();
            connected = true;
            while (running) {
                byte command = in.readByte();
                // A frame has a command byte and then a length of 0 to 65535, so a frame with an
                // empty payload gives a zero-length array.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                incoming.addElement(new Packet(command, payload));
            }
        } catch (IOException e) {
            if (running) {
                e.printStackTrace();
            }
        }
        close();
    }

    /** Hands the packets read so far to the handler, oldest first. */
    public final void dispatch() {
        while (incoming.size() > 0) {
            Packet packet = (Packet) incoming.elementAt(0);
            incoming.removeElementAt(0);
            handler.handleMessage(packet);
        }
    }

    public final void queue(Packet packet) {
        sender.queue.addElement(packet);
    }

    public static void send(Connection connection, Packet packet) throws IOException {
        byte[] payload = packet.payload();
        // out stays null until run has opened the streams. Holding the lock keeps one packet's
        // three parts together if two threads send at once.
        synchronized (connection) {
            connection.out.writeByte(packet.command);
            connection.out.writeShort(payload.length);
            connection.out.write(payload);
            connection.out.flush();
        }
    }

    public final void close() {
        running = false;
        connected = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
