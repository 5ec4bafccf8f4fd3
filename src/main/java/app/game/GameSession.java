package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * The round the seats play: the packets that seat a round and start it, and a duel's results.
 * The dispatcher hands it the commands LEVEL to END.
 */
public final class GameSession implements PacketListener {
    /** A duel level starts, a duel result, a placement round starts, the duel or round ends. */
    static final byte LEVEL = 70, RESULT = 71, ROUND = 72, END = 73;
    public static final GameSession instance = new GameSession();
    /** The players the last round or room seated. */
    public static Vector players;

    static {
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone() {
        players = new Vector();
    }

    /** The turn order is known: the seats take their places for it. */
    public static void onOrder() {
        PlacementScreen.instance.refreshIds();
    }

    public void handlePacket(Packet packet) {
        try {
            // Every packet begins with the game kind and a status, as PacketHandler's do; a start
            // makes its kind the open one.
            byte mode = packet.input.readByte();
            byte status = packet.input.readByte();
            if (packet.command != RESULT)
                BaseScreen.mode = mode;
            if (!BaseScreen.checkHeader(mode, status))
                return;

            switch (packet.command) {
            case LEVEL: {
                // The seats, hp and mana of the two duel seats, the owner, the seconds of the
                // turn, then the 64 tokens row by row.
                seat(packet);
                for (int i = 0; i < 2; i++) {
                    Player p = (Player) BaseScreen.players.elementAt(i);
                    p.hp = p.hpShown = packet.input.readShort();
                    p.maxMana = packet.input.readShort();
                }
                int owner = packet.input.readInt();
                int duration = packet.input.readShort();
                byte[][] board = new byte[8][8];
                for (int i = 0; i < 8; i++) {
                    packet.input.readFully(board[i]);
                }
                GemBoard.getInstance().startLevel(owner, duration, board);
                return;
            }

            case RESULT: {
                // The cleared cells, the changed cells (index, token), the combo, the messages,
                // then whether the owner checks the settled board and whether the level is over.
                byte[] cleared = new byte[packet.input.readByte()];
                packet.input.readFully(cleared);
                CellChange[] changes = new CellChange[packet.input.readByte()];
                for (int i = 0; i < changes.length; i++) {
                    changes[i] = new CellChange(packet.input.readByte(), packet.input.readByte());
                }
                byte combo = packet.input.readByte();
                Vector messages = new Vector();
                for (int i = packet.input.readByte(); i > 0; i--) {
                    messages.addElement(packet.input.readUTF());
                }
                GemBoard board = GemBoard.getInstance();
                board.pendingCheck = packet.input.readBoolean();
                board.levelComplete = packet.input.readBoolean();
                board.applyResult(cleared, changes, combo, messages);
                return;
            }

            case ROUND:
                // The seats; PacketHandler takes the round's packets, whose 20 opens the screen.
                seat(packet);
                PlacementScreen.getInstance();
                PacketDispatcher.getInstance().gameHandler = PacketHandler.instance = new PacketHandler();
                return;

            case END:
                // Back to the scene, whose packets ServerMessageHandler takes again.
                if (GemBoard.instance != null) {
                    GemBoard.instance.deactivate();
                }
                BaseScreen.finish();
                ServerMessageHandler.register();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** A count, then each seat's id and name; the seats after them are empty (id -1). */
    static void seat(Packet packet) throws IOException {
        int count = packet.input.readByte();
        players = new Vector();
        for (int i = 0; i < BaseScreen.players.size(); i++) {
            Player p = new Player();
            if (i < count) {
                p.id = packet.input.readInt();
                p.name = packet.input.readUTF();
                players.addElement(p);
            }
            BaseScreen.players.setElementAt(p, i);
        }
    }
}
