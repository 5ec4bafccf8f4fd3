/*
 * Decodes server packets for the placement scene and applies them to the PlacementScreen
 * singleton, choosing the handling by packet command. Each payload is read in a fixed order from
 * the packet's input, so the read sequence for a command must match what the server writes
 * exactly. Any exception while reading or applying is printed and the rest of that packet is
 * dropped. Command 49 and unknown commands are ignored once the header is read.
 */
package app.game;

/**
 * Server packet handler for the placement/minigame scene.
 */
public final class PacketHandler implements PacketListener {
    public static PacketHandler instance;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public void handlePacket(Packet packet) {
        try {
            // Every packet begins with mode and status bytes. Packets whose header checkHeader
            // rejects are dropped after only these two bytes are read.
            byte mode = packet.input.readByte();
            byte status = packet.input.readByte();
            if (!BaseScreen.checkHeader(mode, status))
                return;

            switch (packet.command) {
            case 20: {
                // Command 20 carries one byte, the turn length.
                byte turnLength = packet.input.readByte();
                PlacementScreen.instance.turnLength = turnLength;
                PlacementScreen.instance.startTurn(turnLength);
                return;
            }

            case 21: {
                byte idx = packet.input.readByte();
                // An index of -1 means no layout bytes follow and the place menu is restored.
                // Otherwise six layout bytes for row idx follow.
                if (idx == -1) {
                    PlacementScreen.instance.setPlaceMenu();
                    PlacementScreen.instance.turnOver = false;
                } else {
                    for (int i = 0; i < 6; i++) {
                        // idx indexes the layout rows directly, so an out-of-range value throws
                        // and is caught below.
                        PlacementScreen.instance.layout[idx][i] = packet.input.readByte();
                    }
                    PlacementScreen.instance.markPlaced(idx);
                }
                return;
            }

            case 49:
                return;

            case 51: {
                // One int per player
                int[] scores = new int[GameSession.players.size()];
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = packet.input.readInt();
                }
                PlacementScreen.instance.applyScores(scores);
                return;
            }

            case 60: {
                // Command 60 carries two bytes and then an int, passed unchanged to
                // launchProjectile.
                byte launcher = packet.input.readByte();
                byte launchPos = packet.input.readByte();
                int shoveTarget = packet.input.readInt();
                PlacementScreen.instance.launchProjectile(launcher, launchPos, shoveTarget);
                return;
            }

            case 65: {
                byte mover = packet.input.readByte();
                byte fromX = packet.input.readByte();
                byte toX = packet.input.readByte();
                byte type = packet.input.readByte();
                // A move to the same column, or one with a type of zero or less, is read but
                // ignored. Otherwise the target cell takes the type before the move is queued.
                if (fromX != toX && type > 0) {
                    PlacementScreen.instance.layout[mover][toX] = type;
                    PlacementScreen.instance.queueMove(mover, fromX, toX);
                }
                return;
            }

            case 37: {
                // Command 37 always carries three order bytes. setOrder runs before
                // GameSession.onOrder.
                byte[] order = new byte[3];
                for (int i = 0; i < order.length; i++) {
                    order[i] = packet.input.readByte();
                }
                PlacementScreen.instance.setOrder(order);
                GameSession.onOrder();
                return;
            }

            case 100: {
                byte unitType = packet.input.readByte();
                PlacementScreen.instance.onSelect(unitType);
                return;
            }

            case 62: {
                byte turnLength = packet.input.readByte();
                PlacementScreen.instance.turnLength = turnLength;
                // Command 62 carries a full layout of six bytes per local player, row by row. For
                // example, 3 players means 18 bytes after the turn length.
                for (int i = 0; i < GameSession.players.size(); i++) {
                    for (int j = 0; j < 6; j++) {
                        PlacementScreen.instance.layout[i][j] = packet.input.readByte();
                    }
                }
                PlacementScreen.instance.prepareTurn();
                return;
            }

            default:
                return;
            }
        } catch (Exception ex) {
            // Catching here keeps one bad packet from reaching the caller; the handler still
            // returns normally.
            ex.printStackTrace();
        }
    }

    public static void cinitclone() {}
}
