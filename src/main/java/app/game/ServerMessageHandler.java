/*
 * Receives server packets and reads each payload from pkt.input in a fixed field order chosen by
 * the opcode. It applies the result to the scene, the cannon screen or the line entries (Snake)
 * kept in SceneManager.snakes. CannonScreen.findStateById finds those entries by owner id, so
 * opcodes 82, 87, 84, 91 and 85 add, update and remove the same entries. Updates for the local
 * player also change CannonScreen phase fields and force a redraw. register installs the shared
 * instance as the dispatcher's game handler.
 */
package app.game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Routes incoming server packets by opcode and updates game state.
 */
public final class ServerMessageHandler extends MenuScreen implements PacketListener {
    public static ServerMessageHandler instance;

    static {
        Static.regClass(34);
        cinitclone();
    }

    /**
     * Creates the handler only when none exists, so repeated calls reuse it. It reinstalls it on
     * the dispatcher each time.
     */
    public static void register() {
        if (instance == null) {
            instance = new ServerMessageHandler();
        }
        PacketDispatcher.getInstance().gameHandler = instance;
    }

    @Override
    public final void handlePacket(Packet pkt) {
        // Each case must read its fields in the order the server writes them; skipping or adding a
        // read would shift every later field of that packet.
        try {
            // Cases match by value, so a default placed mid-switch changes nothing. Unknown
            // opcodes and 78 are ignored, and 51 needs no break because it is the last case.
            switch (pkt.command) {
                case 54:
                    PacketDispatcher.processStatus(pkt);
                    break;
                case 85:
                    // Opcode 85 ends a line. The local player's cannon returns to idle, any caught
                    // item's icon floats up, and the entry is removed.
                    int snakeId = pkt.input.readInt();
                    CannonScreen cannon = CannonScreen.getInstance();
                    Snake state = CannonScreen.findStateById(snakeId);

                    if (snakeId == GameMidletNothing.player.id) {
                        cannon.phase = cannon.idlePhase;
                        cannon.subPhase = cannon.idleSubPhase;
                        GameRenderer.invalidate();
                    }
                    if (state != null) {
                        // Only a positive catchItemId shows an icon; a negative "miss" id from
                        // opcode 84 is stored but never drawn here.
                        if (state.catchItemId > 0) {
                            WeaponItem weapon = (WeaponItem) ItemCatalog.getItem((short) state.catchItemId);
                            if (weapon != null) {
                                ImageRegion frame = ItemCatalog.iconRegions[weapon.iconIndex];
                                // The icon is cut from its sheet at scale, so a 16x16 region
                                // becomes 32x32 at scale 2. It floats at the owner's bottom edge
                                // minus 50, so y 200 with height 60 gives 210.
                                Image iconImg = Image.createImage(
                                    ItemCatalog.getSheet(frame.imageIndex).image,
                                    frame.x * GameCanvas.scale, frame.y * GameCanvas.scale,
                                    frame.width * GameCanvas.scale, frame.height * GameCanvas.scale, 0);
                                GameRenderer.showFloatingImage(1, state.owner.x, state.owner.y + state.owner.height - 50, iconImg, -1);
                            }
                        }
                        SceneManager.snakes.removeElement(state);
                    }
                    break;
                case 84:
                    // Opcode 84 records a catch result. If the owner is in neither status 2 nor 13
                    // the line is simply removed. Otherwise the item id is kept for opcode 85, and
                    // the local player's cannon moves to its result sub-phase.
                    int stateId = pkt.input.readInt();
                    short itemId = pkt.input.readShort();
                    CannonScreen cRef = CannonScreen.getInstance();
                    Snake snakeState = CannonScreen.findStateById(stateId);
                    if (snakeState != null) {
                        if (snakeState.owner.status != 2 && snakeState.owner.status != 13) {
                            SceneManager.snakes.removeElement(snakeState);
                        } else {
                            if (itemId < 0) {
                                GameRenderer.showFloatingText(TextIds.missText, snakeState.owner.x, snakeState.owner.y - 60, 1, -1);
                            }
                            snakeState.catchItemId = itemId;
                            snakeState.landed = true;
                            snakeState.selectAnchor(0);

                            if (snakeState.owner.id == GameMidletNothing.player.id) {
                                cRef.subPhase = cRef.resultSubPhase;
                                GameRenderer.invalidate();
                            }
                        }
                    }
                    break;
                case 82:
                    // Opcode 82 starts a fresh line for a player known to GameData. Any existing
                    // entry for that id is removed first, so the new one replaces it.
                    int playerId = pkt.input.readInt();
                    CannonScreen cScreen = CannonScreen.getInstance();
                    Player targetPlayer = GameData.findPlayer(playerId);
                    if (targetPlayer != null) {
                        Snake oldState = CannonScreen.findStateById(targetPlayer.id);
                        if (oldState != null) {
                            SceneManager.snakes.removeElement(oldState);
                        }
                        Snake newState = new Snake();
                        // Only the local player's line becomes the cannon screen's state, which
                        // opcodes 86 and 91 later read.
                        if (targetPlayer.id == GameMidletNothing.player.id) {
                            GameRenderer.invalidate();
                            cScreen.state = newState;
                        } else {
                            newState = new Snake();
                        }
                        SceneManager.snakes.addElement(newState);
                        // A player in status 2 is attached at once. A remote player in any other
                        // status only gets its owner and pendingReset set, and the local player's
                        // line gets neither.
                        if (targetPlayer.status == 2) {
                            newState.attachTo(targetPlayer);
                        } else {
                            if (targetPlayer.id != GameMidletNothing.player.id) {
                                newState.owner = targetPlayer;
                                newState.pendingReset = true;
                            }
                        }
                    }
                    break;
                case 86:
                    // Only a failure carries a message string, so on success message stays empty.
                    boolean success = pkt.input.readBoolean();
                    String message = "";
                    if (!success) {
                        message = pkt.input.readUTF();
                    }
                    CannonScreen screen = CannonScreen.getInstance();
                    if (success) {
                        // Success resets the line and the screen to idle and scrolls the camera to
                        // a third of the screen width, for example 80 on a 240-pixel screen.
                        screen.state.reset();
                        screen.phase = screen.idlePhase;
                        screen.reset();
                        Camera.scrollTo(GameRenderer.screenWidth / 3);
                        GameRenderer.invalidate();
                        break;
                    }
                    GameRenderer.showMessage(message, new CannonRetryCommand(screen));
                    break;
                case 60:
                    int[] cards = new int[pkt.input.readByte()];
                    for (int i = 0; i < cards.length; i++) {
                        cards[i] = pkt.input.readByte();
                    }
                    SceneManager.getInstance().setCards(cards);
                    GameRenderer.invalidate();
                    break;
                case 57:
                    int statusPlayerId = pkt.input.readInt();
                    byte status = pkt.input.readByte();
                    SceneManager.getInstance().updatePlayerState(statusPlayerId, status);
                    break;
                case 88:
                    // All five fields are read first. The attacker is then looked up in GameData
                    // and, failing that, in the lobby list.
                    int atkPlayerId = pkt.input.readInt();
                    byte atkComboHits = pkt.input.readByte();
                    byte atkHitType = pkt.input.readByte();
                    int atkDmgDealt = pkt.input.readInt();
                    short atkItemLvl = pkt.input.readShort();
                    CannonScreen.getInstance();
                    Player atkPlayer = GameData.findPlayer(atkPlayerId);
                    if (atkPlayer == null && Lobby.players != null) {
                        // The loop has no break, so if several lobby entries share the id, the
                        // last one wins.
                        for (int i = 0; i < Lobby.players.size(); i++) {
                            Player p = (Player) Lobby.players.elementAt(i);
                            if (p.id == atkPlayerId) {
                                atkPlayer = p;
                            }
                        }
                    }
                    if (atkPlayer != null) {
                        Vector atkMsgs = new Vector();
                        atkMsgs.addElement(new AttackRecord(atkPlayer, atkComboHits, atkHitType, atkDmgDealt, atkItemLvl));
                        // The dialog gets one title, an array holding a single null Vector, and a
                        // list with the one attack record.
                        ResultDialog.getInstance().setContent(new String[]{TextIds.attackResultTitle}, new Vector[1], atkMsgs);
                        ResultDialog.getInstance().show();
                    }
                    GameRenderer.invalidate();
                    break;
                default:
                    break;
                case 55:
                    PacketDispatcher.processResult(pkt);
                    break;
                case 59:
                    // Opcode 59 sends a position, then a skill id. Skill -1 is followed by text
                    // instead of a duration, so exactly one of param or dur keeps its default.
                    int eventX = pkt.input.readInt();
                    int eventY = pkt.input.readInt();
                    short skill = pkt.input.readShort();
                    String param = "";
                    short dur = 0;

                    if (skill == -1) {
                        param = pkt.input.readUTF();
                    } else {
                        dur = pkt.input.readShort();
                    }
                    SceneManager.getInstance().addEvent(eventX, eventY, skill, param, dur);
                    break;
                case 53:
                    int removedId = pkt.input.readInt();
                    SceneManager.getInstance().removePlayer(removedId);
                    break;
                case 78:
                    break;
                case 87:
                    // Opcode 87 builds a line for a player in status 2 or 13, attaches it and
                    // syncs it to the player, then moves its last point beside them.
                    int animPlayerId = pkt.input.readInt();
                    byte rawAnim = pkt.input.readByte();
                    CannonScreen.getInstance();
                    Player animPlayer = GameData.findPlayer(animPlayerId);
                    if (animPlayer != null && (animPlayer.status == 2 || animPlayer.status == 13)) {
                        Snake line = new Snake();
                        SceneManager.snakes.addElement(line);
                        line.attachTo(animPlayer);
                        line.syncToAnchor();
                        // At scale 2 this is 35 plus a random amount, added to a fixed 70-pixel
                        // offset to the right of the player.
                        int nearby = (GameCanvas.scale - 1) * 35 + MathUtil.random(25);
                        line.points[line.pointCount - 1].x = animPlayer.x + 70 + nearby;
                        line.points[line.pointCount - 1].y = animPlayer.y;
                        line.state = 1;
                        line.actionTimer = -1;
                        line.selectAnchor(1);
                        // Animation 2 only reels; 3 also lands, with linkLength 2; other values
                        // leave the defaults.
                        if (rawAnim == 2) {
                            line.reeling = true;
                        } else if (rawAnim == 3) {
                            line.reeling = true;
                            line.landed = true;
                            line.linkLength = 2;
                        }
                    }
                    break;
                case 58:
                    // Opcode 58 is like 59 but has no duration. A stamp int and a type byte always
                    // follow the optional text.
                    int timedX = pkt.input.readInt();
                    int timedY = pkt.input.readInt();
                    short timedSkill = pkt.input.readShort();
                    String timedText = "";
                    if (timedSkill == -1) {
                        timedText = pkt.input.readUTF();
                    }
                    int stamp = pkt.input.readInt();
                    byte type = pkt.input.readByte();
                    SceneManager.getInstance().addTimedEvent(timedX, timedY, timedSkill, timedText, stamp, type);
                    break;
                case 91:
                    // Opcode 91 reads its whole frame payload first: a byte frame count, then for
                    // each frame a short length and that many bytes.
                    int hitId = pkt.input.readInt();
                    short hitItemId = pkt.input.readShort();
                    short inputDelay = pkt.input.readShort();
                    byte[][] frameData = new byte[pkt.input.readByte()][];
                    for (int i = 0; i < frameData.length; i++) {
                        frameData[i] = new byte[pkt.input.readShort()];
                        pkt.input.read(frameData[i]);
                    }
                    CannonScreen crScreen = CannonScreen.getInstance();
                    Snake hitState = CannonScreen.findStateById(hitId);
                    if (hitState != null && hitState.state != 0) {
                        // && binds tighter than ||: the hit is skipped when the target is in
                        // neither status 13 nor 2, or is already reeling.
                        if (hitState.owner.status != 13 && hitState.owner.status != 2 || hitState.reeling) {
                            break;
                        }
                        hitState.reeling = true;
                        hitState.selectAnchor(0);
                        // Forcing status 2 means a later opcode 84 records a result rather than
                        // removing the line.
                        hitState.owner.status = 2;
                        // The item id becomes the pending item shown by opcode 85.
                        hitState.catchItemId = hitItemId;
                        GameRenderer.showFloatingText(TextIds.hitText, hitState.owner.x, hitState.owner.y - 60, 1, -1);
                        if (hitId == GameMidletNothing.player.id) {
                            // For the local player, cannon input restarts: lastInputTime is set to
                            // now, frameIndex to 0 and idleTicks to 2. Each frame is decoded into
                            // an image, and sequence gets one zero entry per frame.
                            crScreen.lastInputTime = System.currentTimeMillis();
                            crScreen.frameIndex = 0;
                            crScreen.idleTicks = 2;
                            crScreen.frames = new Image[frameData.length];
                            crScreen.sequence = new byte[frameData.length];
                            for (int i = 0; i < crScreen.frames.length; i++) {
                                crScreen.frames[i] = GameUtils.decodeImage(frameData[i]);
                            }
                            crScreen.inputDelay = inputDelay;
                            // Needs the local state set by opcode 82 and at least two drawPoints;
                            // the cannon sits 30 pixels above the second-to-last one.
                            crScreen.cannonX = crScreen.state.drawPoints[crScreen.state.pointCount - 2].x;
                            crScreen.cannonRow = crScreen.state.drawPoints[crScreen.state.pointCount - 2].y - 30;
                        }
                    }
                    break;
                case 19:
                    // A lobby (kind 0) or a room opens; its seats follow as a round's do.
                    byte kind = pkt.input.readByte();
                    // seat reads the rest of the packet, so kind has to be read before it.
                    GameSession.seat(pkt);
                    // The lobby's players stay known after it closes.
                    if (kind == 0) {
                        Lobby.players = GameSession.players;
                    }
                    ServerMessageScreen.open(kind);
                    break;
                case -69:
                    // Opcode -69 shows the disconnect text with a DisconnectCommand as its action.
                    GameRenderer.showMessage(TextIds.disconnectedText, new DisconnectCommand());
                    break;
                case -68:
                    byte sceneMode = pkt.input.readByte();
                    int zone = pkt.input.readInt();
                    SceneManager.getInstance().applyModeChange(sceneMode, zone);
                    break;
                case -38:
                    short slotItemId = pkt.input.readShort();
                    int slotValue = 0;
                    // Id -1 carries no slot value, so 0 is passed.
                    if (slotItemId != -1) {
                        slotValue = pkt.input.readInt();
                    }
                    SceneManager.getInstance().applySlotChange(slotItemId, slotValue);
                    break;
                case 51:
                    readPlayer(pkt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a player from an opcode 51 payload and adds it to the scene. The order is: id, name,
     * a byte item count with one short id per item, x and y as shorts, team, a health byte, and
     * score.
     */
    public static void readPlayer(Packet pkt) throws IOException {
        Player newPlayer = new Player();
        newPlayer.id = pkt.input.readInt();
        newPlayer.setName(pkt.input.readUTF());
        byte itemCount = pkt.input.readByte();
        for (int i = 0; i < itemCount; i++) {
            newPlayer.addItem(new Item(pkt.input.readShort()));
        }
        newPlayer.x = pkt.input.readShort();
        newPlayer.y = pkt.input.readShort();
        newPlayer.team = pkt.input.readByte();
        // The byte is stored as 100 minus its value, so 30 gives health 70.
        newPlayer.health = (byte) (100 - pkt.input.readByte());
        newPlayer.score = pkt.input.readShort();
        SceneManager.getInstance().addPlayer(newPlayer);
    }

    public static void cinitclone() {}
}
