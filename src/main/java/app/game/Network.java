/*
 * Builds each request as a Packet: a command byte, then a payload written through its
 * DataOutputStream. The packet is then queued on the one shared connection. connect must run
 * before any send, because queue uses the static connection that connect sets. The writes go to a
 * byte array, so the empty catch blocks only satisfy the checked exception.
 */
package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * Builds the packets the client sends and queues them on the connection. The command numbers
 * of the requests are kept here.
 */
public final class Network {
    /**
     * These are the command bytes of the board and player requests.
     */
    static final byte SWAP = 40, NO_MOVES = 41, BOARD = 42, MOVE = 43, SLOTS = 44, FRIEND = 45,
            PLAYER_REQUEST = 46, SEQUENCE = 92;
    /**
     * These are the command bytes of the city and menu requests. MenuScreen uses MENU_SELECT.
     */
    static final byte BUILDING_ACTION = 110, ITEM_COMMAND = 111, TARGETED_ACTION = 112, ITEM_ACTION = 113, EVENT_ACTION = 114, USE_ITEM = 115, DISCARD = 116, SUBMIT = 117, SAVE = 118, SCORE = 119, MENU_SELECT = 120;
    public static Network instance;
    /**
     * Shared by every sender. It stays null until connect runs.
     */
    public static Connection connection;
    /** The match a lobby or room shows. */
    public static BaseScreen match;

    static {
        Static.regClass(80);
        cinitclone();
    }

    public static void cinitclone() {
        // The registry's reset builds a fresh instance. The connection stays as it was.
        instance = new Network();
    }

    public static Network getInstance() {
        return instance;
    }

    /** Connects to host:port; packets go to the dispatcher until a screen takes them. */
    public final void connect(String address) {
        connection = new Connection(address);
        // The handler is set before open, so the first packets read already reach the dispatcher.
        connection.handler = PacketDispatcher.getInstance();
        connection.open();
    }

    void queue(Packet packet) {
        connection.queue(packet);
    }

    public final void send(byte command) throws IOException {
        queue(new Packet(command));
    }

    /** Waits up to a second for the queued packets to leave. */
    public final void flush() {
        // The loop waits at most 100 times 10 ms, about one second. It stops early once the send
        // queue is empty or the link is down.
        for (int i = 0; i < 100 && connection.connected && connection.sender.queue.size() > 0; i++) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
            }
        }
    }

    public final void sendSwap(int from, int to) {
        Packet p = new Packet(SWAP);
        try {
            // writeByte keeps only the low 8 bits, so a slot of 300 goes out as 44.
            p.output.writeByte(from);
            p.output.writeByte(to);
        } catch (IOException e) {
        }
        queue(p);
    }

    public final void sendNoMoves() {
        queue(new Packet(NO_MOVES));
    }

    /** The 64 tokens, row by row. */
    public final void sendBoard(Gem[][] grid) {
        Packet p = new Packet(BOARD);
        try {
            for (int i = 0; i < grid.length; i++) {
                for (int j = 0; j < grid[i].length; j++) {
                    // There is one byte per cell and no size prefix. An 8 by 8 grid gives a
                    // 64-byte payload.
                    p.output.writeByte(grid[i][j].token);
                }
            }
        } catch (IOException e) {
        }
        queue(p);
    }

    public final void sendMove(byte from, byte to) {
        Packet p = new Packet(MOVE);
        try {
            p.output.writeByte(from);
            p.output.writeByte(to);
        } catch (IOException e) {
        }
        queue(p);
    }

    /** The count of each slot. */
    public final void sendSlots(Vector slots) {
        Packet p = new Packet(SLOTS);
        try {
            for (int i = 0; i < slots.size(); i++) {
                // There is one count byte per slot and no length prefix, so the receiver must know
                // the slot count.
                p.output.writeByte(((Slot) slots.elementAt(i)).count);
            }
        } catch (IOException e) {
        }
        queue(p);
    }

    public final void sendSequence(boolean done, byte[] sequence) {
        Packet p = new Packet(SEQUENCE);
        try {
            p.output.writeBoolean(done);
            // The length goes out as one byte before the bytes. A 3-byte sequence gives a payload
            // of 1 + 1 + 3 bytes.
            p.output.writeByte(sequence.length);
            p.output.write(sequence);
        } catch (IOException e) {
        }
        queue(p);
    }

    public final void sendPlayerRequest(int playerId, int kind) {
        Packet p = new Packet(PLAYER_REQUEST);
        try {
            // A 4-byte big-endian id, then one kind byte: a 5-byte payload.
            p.output.writeInt(playerId);
            p.output.writeByte(kind);
        } catch (IOException e) {
        }
        queue(p);
    }

    public final void sendFriend(int playerId, boolean friend) {
        Packet p = new Packet(FRIEND);
        try {
            p.output.writeInt(playerId);
            // writeBoolean writes 1 or 0, so the payload is 5 bytes.
            p.output.writeBoolean(friend);
        } catch (IOException e) {
        }
        queue(p);
    }
}
