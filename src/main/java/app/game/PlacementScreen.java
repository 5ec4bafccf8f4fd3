/*
 * Runs a placement round on a board of six slots in two rows of three. The constructor loads the
 * cursor image, sizes cells by screen width and lays out the slots, and startTurn clears the round
 * and offers the place menu. Taps and the select key (handleInput, tryPlace) first add gems to the
 * slot under the cursor; once onSelect turns on placing, they pick a source slot and then a target
 * slot and send the move. Server callbacks (setOrder, markPlaced, queueMove, applyScores,
 * prepareTurn) fill layout and queue Mover sprites, which update eases toward their targets each
 * frame along with gem projectiles and units. The flags placing, pendingMove, turnOver, busy and
 * phase, shared with the base screen, decide which input is accepted, what paintBoard shows and
 * what a timeout sends.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

        /**
         * Screen for the slot placement round.
         */
        public final class PlacementScreen extends BaseScreen {

            /** Singleton reference for reuse. */
            public static PlacementScreen instance;

            /** Floating effect entries used during rendering. */
            private Vector effects = new Vector();

            /** Sprite movement entries for placement animation. */
            private Vector sprites = new Vector();

            /**
             * Holds, as decimal strings, the index of each player whose id differs from localId;
             * indexOfId turns a player index into its position here, and mapDirection turns that
             * position into an icon or sprite row.
             */
            private Vector optionIds = new Vector();

            /**
             * Unit objects seeded by addInitialUnits; while any are present, the countdown and the
             * cursor are not drawn, and update copies order into them once unitsReady is set.
             */
            private Vector units = new Vector();

            /**
             * The six Slot cells in row-major order, built by layoutSlots; slot i sits at column i
             * % 3 and row i / 3, and its count is what sendChoice reports.
             */
            private Vector slots = new Vector();

            /**
             * Its action id 7 makes handleAction submit the turn.
             */
            private Button placeCmd;

            /**
             * Its action id 8 makes handleAction clear the view and round flags; applyScores
             * installs it as the left command.
             */
            private Button startCmd;

            /**
             * Top-left pixel of the slot grid, set by layoutSlots; paintBoard recomputes
             * highlight, slot and cursor positions from it instead of reading the Slot objects.
             */
            private int originX;

            private int originY;

            /**
             * Source slot picked in the move stage, or -1 when none; action 8, the cancel button
             * and resetState put it back to -1.
             */
            private byte selectedSlot = -1;

            /**
             * Destination slot of the move; while it is set, tryPlace and taps on slots change
             * nothing until it returns to -1.
             */
            private byte targetSlot = -1;

            /**
             * Slot index 0 to 5 under the cursor; left and right wrap across all six, while up and
             * down only move between the two rows.
             */
            private byte cursor;

            /**
             * Source slot of a queued move; update retargets every Mover whose lane equals it.
             */
            private byte lane;

            /**
             * Destination slot of a queued move; update sends the lane's sprites to this slot and
             * re-adds a sprite here when they arrive.
             */
            private byte slotIndex;

            /**
             * Row of layout that refreshLayout and the post-move sprite read; set by markPlaced
             * and queueMove.
             */
            private byte playerRow;

            /**
             * Counts placement presses; spawnEffects runs only while it is below 6, but the
             * counter keeps rising after that.
             */
            private byte placeCount;

            /**
             * Frame size of one count sprite: 23 pixels on screens wider than 200, 12 otherwise.
             */
            public static int spriteWidth;

            public static int spriteHeight;

            /**
             * One flag per player index; once the local player's entry is true, handleInput
             * returns early and the cancel button sends nothing, until onSelect clears it.
             */
            private boolean[] placedFlags = new boolean[6];
            // Counts indexed by [player][slot].
            public byte[][] layout = new byte[5][6];

            /**
             * Three order values, filled with -1 by resetArrays; setOrder replaces the array
             * itself, and update copies entry i into unit i once unitsReady is set.
             */
            private byte[] order = new byte[3];

            /**
             * Seconds given to a turn when onSelect marks a player active.
             */
            public byte turnLength;

            /**
             * Frames since the start banner appeared, held at 100; the banner is drawn while it is
             * below 50.
             */
            private byte timer = 0;

            /**
             * 0 before slot counts are sent, 1 after sendChoice, 2 while the local player makes
             * moves, 3 after a move is queued or the turn is submitted; on timeout update sends
             * counts from 0 and submits from 2.
             */
            private byte phase;

            /**
             * False during gem placement, where presses add to slot counts; onSelect sets it,
             * after which presses pick source and target slots.
             */
            private boolean placing;

            /**
             * Set by queueMove and cleared in update when an arriving sprite has been replaced at
             * the destination; confirmPlace sends nothing while it is set.
             */
            private boolean pendingMove;

            /**
             * Set by onSelect to show the start banner; applyScores clears it with the timer.
             */
            private boolean showStart;

            /**
             * Set by applyScores; from then on update copies order values into the units and marks
             * them ready.
             */
            private boolean unitsReady;

            /**
             * Once true, handleInput ignores taps on slots; sends and the timeout set it, onSelect
             * and resetState clear it.
             */
            public boolean turnOver;

            /**
             * Last array passed to applyScores, null until then and after action 8.
             */
            private int[] scores;

            /** Cursor sprite image for input feedback. */
            private Image cursorImage;

            /**
             * 48 on screens wider than 200 (64 when Screen.scale is 2) and 32 otherwise; the board
             * geometry and slot sheet regions are all multiples of it.
             */
            public static int cellWidth;

            public static int cellHeight;

            /**
             * Five seat anchors built by layoutButtons; layoutUnits indexes them with seatPlaces
             * values.
             */
            public static Point[] seatPositions;

            /**
             * Gem objects added by launchProjectile, steered and moved by update and labelled with
             * their amounts in paintOverlay.
             */
            private Vector projectiles = new Vector();

            /**
             * Its action id 9 cancels a source pick or sends the slot counts early; setPlaceMenu
             * and setRechooseMenu relabel it.
             */
            private Button doneCmd;

            static {
                // Runs once when the class is loaded, before any instance is built.
                Static.regClass(56);
                cinitclone();
            }

            public static void cinitclone() {}

            /**
             * Returns the singleton placement screen instance.
             */
            public static BaseScreen getInstance() {
                // Creates the screen on first call only; later calls return the same object, so
                // board arrays and vectors carry over between rounds unless resetState or
                // resetArrays clears them.
                if (instance == null) {
                    instance = new PlacementScreen();
                }
                return instance;
            }

            /** Lays out the buttons and seat positions when the screen opens. */
            public final void onOpen() {
                // Seat anchors depend on current screen metrics, so they are rebuilt on each open;
                // layoutUnits reads them afterwards.
                layoutButtons();
                super.onOpen();
            }

            /** Resets layout buffers. */
            private void resetArrays() {
                // -1 marks an order entry as not yet received.
                for (int i = 0; i < order.length; i++) {
                    order[i] = -1;
                }
                for (int i = 0; i < placedFlags.length; i++) {
                    placedFlags[i] = false;
                }
                // Zeroes every count in all five player rows.
                int row = 0;
                for (; row < layout.length; row++) {
                    int col = 0;
                    for (; col < layout[row].length; col++) {
                        layout[row][col] = 0;
                    }
                }
            }

            /** Loads assets and lays out slots. */
            public PlacementScreen() {
                // The pack is opened only around the cursor image load and closed before anything
                // else runs.
                Assets.open(TextIds.placementPack);
                cursorImage = Assets.loadImage("p");
                Assets.close();
                resetArrays();
                scores = null;
                placeCmd = new Button(TextIds.commandLabel, 7);
                startCmd = new Button(TextIds.startLabel, 8);
                doneCmd = new Button(TextIds.commandLabel, 9);
                // Cell and sprite sizes must be set before layoutSlots, which derives the grid
                // origin from them; for example a 240-pixel-wide screen at scale 2 gets 64-pixel
                // cells and 23-pixel sprites.
                if (GameRenderer.screenWidth > 200) {
                    spriteHeight = spriteWidth = 23;
                    cellHeight = cellWidth = 48;
                    if (Screen.scale == 2) {
                        cellHeight = cellWidth = 64;
                    }
                }  else {
                    spriteHeight = spriteWidth = 12;
                    cellHeight = cellWidth = 32;
                }
                layoutSlots();
            }

            /** Handles command button presses (place/done). */
            public final void handleAction(int action, int param) {
                // Action ids match the buttons built in the constructor: 7 for placeCmd, 8 for
                // startCmd, 9 for doneCmd.
                switch (action) {
                    case 7:
                        submitTurn();
                        break;
                    case 8:
                    {
                        // Returns the screen to its idle state: with turnActive and busy both
                        // false, paintBoard stops drawing the board and update runs its idle path.
                        resetView();
                        projectiles.removeAllElements();
                        // Reset placement state.
                        turnActive = false;
                        waiting = false;
                        busy = false;
                        activeId = -1;
                        scores = null;
                        effects.removeAllElements();
                        sprites.removeAllElements();
                        selectedSlot = -1;
                        targetSlot = -1;
                    }
                    break;
                    case 9:
                    {
                        // Cancel selection or finish early.
                        if (placing) {
                            // The first press of this button while a source slot is selected only
                            // drops that selection and puts the selecting label and the place
                            // command back. It never sends anything.
                            if (selectedSlot != -1) {
                                selectedSlot = -1;
                                leftCmd.label = "Chọn";
                                rightCmd = placeCmd;
                            }
                            break;
                        }
                        // Once the local player's placement flag is set the button sends nothing;
                        // otherwise it ends gem placement early by sending the current slot
                        // counts.
                        if (placedFlags[playerIndex(GameMidletNothing.instance.ownerId)])
                            break;
                        // Moving to phase 1 stops update's timeout path from sending the counts a
                        // second time.
                        phase = 1;
                        sendChoice();
                    }
                    break;
                }
                // The break statements inside the cases only leave the switch, so the base handler
                // runs for every button, including a cancelled selection.
                super.handleAction(action, param);
            }

            /** Lays out the buttons and the seat positions. */
            public final void layoutButtons() {
                super.layoutButtons();
                // Seats run top-left, lower-left, bottom centre, lower-right, top-right; on wider
                // screens the edge offsets grow with Screen.scale, while narrow screens use fixed
                // offsets.
                if (GameRenderer.screenWidth > 150) {
                    seatPositions = (new Point[] { new Point(20 * Screen.scale, 50 + 30 * Screen.scale, 6), new Point(20 * Screen.scale, GameRenderer.panelY + 60, 6), new Point(GameRenderer.centerX, GameRenderer.screenHeight - GameRenderer.footerHeight - 10, 33), new Point(-14 * Screen.scale + GameRenderer.screenWidth, GameRenderer.panelY + 60, 10), new Point(-14 * Screen.scale + GameRenderer.screenWidth, 50 + 30 * Screen.scale, 10) });
                }  else {
                    seatPositions = (new Point[] { new Point(20, 13, 6), new Point(20, GameRenderer.panelY - 5, 6), new Point(GameRenderer.centerX, GameRenderer.screenHeight - GameRenderer.footerHeight - 10, 33), new Point(-14 + GameRenderer.screenWidth, GameRenderer.panelY - 5, 10), new Point(-14 + GameRenderer.screenWidth, 13, 10) });
                }
            }

            /** Adds a gem projectile flying from one player to another. */
            public final void launchProjectile(byte sourceIndex, byte targetIndex, int damage) {
                // A zero amount launches nothing, so no empty label flies.
                if (damage == 0)
                    return;
                // Both indices must be valid positions in players; the gem starts at the source
                // player's coordinates.
                Player src = (Player)players.elementAt(sourceIndex);
                Player dst = (Player)players.elementAt(targetIndex);
                Gem gem;
                (gem = new Gem(src.x, src.y)).amount = (short)damage;
                gem.frame = MathUtil.random(3);
                // The y difference is negated because screen y grows downward while the angle is
                // measured with y upward.
                gem.angle = MathUtil.angle(dst.x - src.x, -(dst.y - src.y));
                gem.spin = (byte)MathUtil.range(-1, 1);
                // With a nonzero spin the gem first heads 90 units off the direct line, and update
                // turns it back toward the target; a zero spin aims it straight.
                gem.heading = MathUtil.normalize(gem.angle + gem.spin * 90);
                // The gem is pushed 10 pixels along its heading; the shift by 10 removes the
                // fixed-point scale of the MathUtil cosine and sine values.
                int offsetX = 10 * MathUtil.cos(gem.heading) >> 10,
                        offsetY = - (10 * MathUtil.sin(gem.heading)) >> 10;
                // The target is fixed at launch, so the gem keeps heading for where the player
                // stood then.
                gem.targetX = (short)dst.x;
                gem.targetY = (short)dst.y;
                gem.x += offsetX;
                gem.y += offsetY;
                gem.frame = 0;
                gem.speed = (byte)(MathUtil.random(4) + 2);
                gem.life = (short)(8 + MathUtil.random(5));
                projectiles.addElement(gem);
            }

            /** Clears the round state and slot counts. */
            private void resetState() {
                // Returns every round flag and counter to its starting value and clears effects,
                // sprites and units.
                selectedSlot = -1;
                targetSlot = -1;
                lane = 0;
                slotIndex = 0;
                playerRow = 0;
                placing = false;
                pendingMove = false;
                showStart = false;
                timer = 0;
                turnOver = false;
                effects.removeAllElements();
                sprites.removeAllElements();
                units.removeAllElements();
                placeCount = 0;
                unitsReady = false;
                turnActive = false;
                activeId = -1;
                phase = 0;
                busy = false;
                resetArrays();
                // Slot counts start again from zero so spawnEffects counts only this round's
                // placements.
                for (int i = 0; i < slots.size(); i++) {
                    ((Slot)slots.elementAt(i)).count = 0;
                }
            }

            /** Lays out slot rectangles for the move board. */
            private void layoutSlots() {
                slots.removeAllElements();
                // Centres the three columns, whose total width is three cells plus two 10-pixel
                // gaps; originY puts the two rows 8 pixels above centre, for example 160 - 48 - 12
                // = 100 on a 320-pixel-high screen with 48-pixel cells.
                originX = GameRenderer.screenWidth/2 - cellWidth - cellWidth/2 - 10;
                originY = GameRenderer.screenHeight/2 - cellHeight - 12;
                for (int i = 0; i < 6; i++) {
                    Slot slot;
                    (slot = new Slot()).index = i;
                    // With 48-pixel cells, slot 4 lands at originX + 58 and originY + 56.
                    slot.x = originX + (i % 3) * (cellWidth + 10);
                    slot.y = originY + (i / 3) * (cellHeight + 8);
                    slots.addElement(slot);
                }
            }

            /** Seeds the board with initial units for ordering. */
            private void addInitialUnits() {
                byte index = 0;
                // Units are seeded only once per round, so a repeated setOrder does not duplicate
                // them.
                if (units.size() > 0)
                    return;
                if (GameRenderer.screenWidth > 200) {
                    // Units sit 64 * scale pixels apart, centred; on a 240-wide screen at scale 1
                    // their x values are 56, 120 and 184 (index << 6 is index * 64).
                    int base = GameRenderer.screenWidth / 2 - ((64) * Screen.scale);
                    for (index = 0; index < 3; index++) {
                        addUnit((base + ((index << 6) * Screen.scale)), 10, index, index);
                    }
                }  else {
                    // Narrow screens use a fixed 49-pixel spacing starting 49 pixels left of
                    // centre.
                    int base = GameRenderer.screenWidth/2 - 49;
                    for (index = 0; index < 3; index++) {
                        addUnit(base + index * 49, 0, index, index);
                    }
                }
            }

            /** Sends the chosen unit move to server. */
            private void confirmPlace() {
                // No move is sent while a move animation is still pending; the target is dropped
                // so that a later pick sends it.
                if (pendingMove) {
                    targetSlot = -1;
                    return;
                }
                // Waiting plus turnOver block further taps, and busy keeps the board drawn while
                // the server answers.
                startWaiting();
                turnOver = true;
                // Send chosen unit and new slot to server.
                Network.getInstance().sendMove(selectedSlot, targetSlot);
                busy = true;
                // No player is highlighted as active until the server selects one again.
                activeId = -1;
            }

            /** Finalizes the player's turn and hands control to server. */
            private void submitTurn() {
                startWaiting();
                busy = true;
                Network network = Network.getInstance();
                try {
                    // Any exception from send is swallowed, and flush still runs afterwards.
                    network.send((byte)49);
                } catch (Exception e) {}
                network.flush();
            }

            /** Creates floating text feedback and builds effect layout. */
            private void spawnEffects() {
                // Adds one to the slot under the cursor, then queues one FloatText per slot, six
                // in all, each showing that slot's running count.
                Slot slot = (Slot)slots.elementAt(cursor);
                int i = 0;
                slot.count++;
                for (i = 0; i < 6; i++) {
                    slot = (Slot)slots.elementAt(i);
                    // The direction depends only on the local player's position in optionIds; a
                    // player missing from that list gets -1, which mapDirection passes on as -1.
                    int position = indexOfId(optionIds, playerIndex(GameMidletNothing.instance.ownerId));
                    effects.addElement(new FloatText(slot.x + cellWidth/2, slot.y + cellHeight/2, slot.count, mapDirection(position)));
                }
            }

            /** Recomputes the visible base units for the current layout. */
            private void refreshLayout() {
                Slot slot = null;
                int x = 0;
                int y = 0;
                int position = 0;
                // Each slot gets one Mover whose start and target are the same point, so it stays
                // put; its count comes from layout[playerRow] and its lane is the slot index.
                position = indexOfId(optionIds, playerRow);
                for (int i = 0; i < 6; i++) {
                    slot = (Slot)slots.elementAt(i);
                    x = slot.x;
                    y = slot.y;
                    addSprite(x, y, x, y, layout[playerRow][i], mapDirection(position), i);
                }
            }

            /** Draws the base units when they are present. */
            private void drawUnits(Graphics g) {
                // An empty unit list draws nothing.
                if (units.size() <= 0) {
                    return;
                }
                for (int i = 0; i < units.size(); i++) {
                    ((Unit)units.elementAt(i)).draw(g);
                }
            }

            /** Converts alliance ordering into animation direction. */
            private static int mapDirection(int position) {
                // Positions 0 to 3 map to 3, 0, 1 and 2; any other value, including -1 from
                // indexOfId, gives -1.
                switch (position) {
                    case 0:
                        return 3;
                    case 1:
                        return 0;
                    case 2:
                        return 1;
                    case 3:
                        return 2;
                }
                return -1;
            }

            /** Spawns the three base units positioned at the top of the board. */
            private void addUnit(int x, int y, int unitId, int order) {
                units.addElement(new Unit(x, y, unitId, order));
            }

            /**
             * Adds a {@link Mover} to animate between board slots.
             *
             * @param x current x position
             * @param y current y position
             * @param targetX destination x
             * @param targetY destination y
             * @param count gem count
             * @param direction direction index
             * @param laneIndex board lane
             */
            private void addSprite(int x, int y, int targetX, int targetY, int count, int direction, int laneIndex) {
                // The Mover's lane is what update matches against lane to pick the sprites of a
                // queued move.
                this.sprites.addElement(new Mover(x, y, targetX, targetY, count, direction, laneIndex));
            }

            /**
             * Handles server notification that a player is active.
             *
             * @param playerIdx index in {@link #players}
             */
            public final void onSelect(byte playerIdx) {
                // The local player's index decides whether this selection opens the move stage
                // here.
                int currentIdx = playerIndex(GameMidletNothing.instance.ownerId);
                Player player = (Player)BaseScreen.players.elementAt(playerIdx);
                if (currentIdx == playerIdx) {
                    // Clearing the placement flag lets handleInput accept presses again, and phase
                    // 2 means a timeout submits the turn.
                    placedFlags[currentIdx] = false;
                    placing = true;
                    rightCmd = null;
                    phase = 2;
                    turnOver = false;
                }
                // The active id makes this player's score blink in paintBoard.
                activeId = player.id;
                // The countdown restarts from turnLength for every selection.
                turnSeconds = turnLength;
                turnStart = GameRenderer.nowSeconds();
                if (!showStart) {
                    showStart = true;
                }
                // The place menu is only offered when ownerId differs from localId and the
                // selected player is this one.
                if (GameMidletNothing.instance.ownerId != localId && currentIdx == playerIdx) {
                    leftCmd = placeMenu;
                    leftCmd.label = "Chọn";
                    rightCmd = placeCmd;
                }
            }

            /** Draws the board and the projectile amounts. */
            public final void paintOverlay(Graphics g) {
                // The board is painted first so the gem amounts appear on top of it.
                paintBoard(g);
                GameRenderer.beginFrame(g);
                for (int i = 0; i < projectiles.size(); i++) {
                    Gem gem;
                    // Only gems with a non-negative speed get their amount drawn.
                    if ((gem = (Gem)projectiles.elementAt(i)).speed >= 0)
                        GameRenderer.mainFont.drawString(g, ("+" + gem.amount), gem.x, gem.y, 2);
                }
                super.paintOverlay(g);
            }

            /**
             * Draws the board slots, units and highlighted selections.
             */
            public final void paintBoard(Graphics g) {
                int i;
                Slot slot;
                int centerY = 0;
                int centerX = 0;
                int index = 0;
                super.paintBoard(g);
                // The grid, highlights and slot frames are drawn only while a turn is active or
                // the screen is busy.
                if (turnActive || busy) {
                    GameRenderer.beginFrame(g);
                    if (slots.size() > 0) {
                        if (selectedSlot != -1) {
                            g.setColor(16777215);
                            // Highlights blink: they are filled on frames whose remainder by 20 is
                            // 11 to 19, nine frames of every twenty.
                            if (GameRenderer.frame % 20 > 10) {
                                g.fillRect(
                                        originX + (selectedSlot % 3) * (cellWidth + 10),
                                        originY + (selectedSlot / 3) * (cellHeight + 8),
                                        cellWidth,
                                        cellHeight
                                );
                            }
                        }
                        if (targetSlot != -1) {
                            g.setColor(1112500);
                            if (GameRenderer.frame % 20 > 10) {
                                g.fillRect(
                                        originX + (targetSlot % 3) * (cellWidth + 10),
                                        originY + (targetSlot / 3) * (cellHeight + 8),
                                        cellWidth,
                                        cellHeight
                                );
                            }
                        }
                        for (int idx = 0; idx < slots.size(); idx++) {
                            slot = (Slot)slots.elementAt(idx);
                            // One of two sprite sheets is picked by screen width; each slot shows
                            // the cell-sized frame at row slot.index of the sheet, and nothing is
                            // drawn when the sprite's id is -1.
                            if ((SpriteBank.get((short)(GameRenderer.screenWidth > 200 ? 872 : 873))).id != -1) {
                                g.drawRegion((SpriteBank.get((short)(GameRenderer.screenWidth > 200 ? 872 : 873))).image, 0, slot.index * cellHeight, cellWidth, cellHeight, 0, originX + (idx % 3) * (cellWidth + 10), originY + (idx / 3) * (cellHeight + 8), 0);
                            }
                        }
                    }
                }
                paintHud(g);
                // Outside a turn only the board HUD is drawn.
                if (!turnActive && !busy)
                    return;
                GameRenderer.beginFrame(g);
                for (index = 0; index < players.size(); index++) {
                    Player player;
                    // Any seated player is drawn, as is the local player.
                    if ((player = (Player)players.elementAt(index)).id == localId || player.id != -1) {
                        // The active player's score is hidden on frames whose remainder by 10 is
                        // below 5, so it blinks.
                        if (activeId != player.id || GameRenderer.frame % 10 >= 5)
                            GameRenderer.smallFont.drawString(g, player.values[0] + TextIds.scoreSuffix, player.x, player.y + 5, 2);
                        // The 12-pixel direction icon comes from row mapDirection(i) of the icon
                        // sheet, below the score.
                        i = indexOfId(optionIds, playerIndex(player.id));
                        if (i != -1 && (SpriteBank.get((short)871)).id != -1)
                            g.drawRegion((SpriteBank.get((short)871)).image, 0, mapDirection(i) * 12, 12, 12, 0, player.x, player.y + 5 + Screen.scoreIconGap, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                if (turnActive || busy) {
                    // The seconds left are drawn only while positive, not waiting, and with no
                    // units on screen.
                    if ((i = (int)(turnSeconds - elapsed)) > 0 && !waiting && units.size() <= 0)
                        GameRenderer.mainFont.drawString(g, "" + i, GameRenderer.centerX, 10, 2);
                    if (showStart) {
                        // The timer climbs by one each paint and stops at 100, so the banner shows
                        // on the first 49 paints after showStart.
                        if (timer < 100) {
                            timer = (byte)(timer + 1);
                        }  else {
                            timer = 100;
                        }
                        if (timer < 50)
                            GameRenderer.titleFont.drawString(g, "Bắt đầu tả", GameRenderer.centerX, originY - 40, 2);
                    }
                }
                if (effects.size() > 0) {
                    for (i = 0; i < effects.size(); i++) {
                        FloatText text;
                        if (((text = (FloatText)effects.elementAt(i)).life > 0)) {
                            text.draw(g);
                        }
                    }
                }
                if (sprites.size() > 0) {
                    for (index = 0; index < sprites.size(); index++) {
                        Mover sprite;
                        // Sprites with a zero count are skipped.
                        if ((sprite = (Mover)sprites.elementAt(index)).count > 0) {
                            BitmapFont font = GameRenderer.screenWidth > 200 ? GameRenderer.mainFont : GameRenderer.smallFont;
                            if (GameRenderer.zoomLevel > 0) {
                                font = GameRenderer.largeFont;
                            }
                            if (!sprite.arrived) {
                                // cell places the count within a 2x2 split of the slot: column
                                // cell % 2, row cell / 2; cell 3 draws at three quarters of the
                                // width and height.
                                centerX = sprite.x + cellWidth/4 + (sprite.cell % 2) * cellWidth/2;
                                centerY = sprite.y + cellHeight/4 + (sprite.cell / 2) * cellHeight/2;
                                if ((SpriteBank.get((short)(GameRenderer.screenWidth > 200 ? 870 : 871))).id != -1) {
                                    g.drawRegion((SpriteBank.get((short)(GameRenderer.screenWidth > 200 ? 870 : 871))).image, 0, sprite.cell * spriteHeight, spriteWidth, spriteHeight, 0, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
                                }
                                font.drawString(g, "" + sprite.count, centerX, centerY - font.getHeight()/2, 2);
                            }
                        }
                    }
                }
                // The bobbing cursor is drawn only for a player whose ownerId differs from
                // localId, during an active turn with no units; frame % 4 makes it bob by up to 3
                // pixels.
                if (GameMidletNothing.instance.ownerId != localId && turnActive && units.size() == 0) {
                    g.drawImage(cursorImage, originX + cellWidth/2 + (cursor % 3) * (cellWidth + 10), originY + cellHeight/2 + (cursor / 3) * (cellHeight + 8) + GameRenderer.frame % 4 + 5, Graphics.HCENTER | Graphics.VCENTER);
                }
                // Units are drawn last, above everything else on the board.
                drawUnits(g);
            }

            /** Sends the slot choices to the server. */
            private void sendChoice() {
                // Blocks further input, sends every slot count, and drops the floating count
                // texts.
                startWaiting();
                turnOver = true;
                Network.getInstance().sendSlots(slots);
                effects.removeAllElements();
            }

            /**
             * Handles slot selection and directional input.
             */
            public final void handleInput() {
                int index;
                super.handleInput();
                // A placed local player, or an owner equal to localId, gets no slot input at all,
                // not even cursor keys.
                if (placedFlags[playerIndex(GameMidletNothing.instance.ownerId)])
                    return;
                if (GameMidletNothing.instance.ownerId == localId)
                    return;
                // Taps are handled only during an active, unfinished turn while not waiting.
                if (!turnOver) {
                    if (turnActive) {
                        if (!waiting) {
                            if (slots.size() > 0 &&
                                    GameRenderer.tapped) {
                                // The tap is consumed even if it misses every slot.
                                GameRenderer.tapped = false;
                                index = 0;
                                for (index = 0; index < slots.size(); index++) {
                                    Slot slot;
                                    // A tap hits a slot when it lies inside the cell, edges
                                    // included; the first hit slot ends the scan.
                                    if (GameRenderer.touchX >= (slot = (Slot)slots.elementAt(index)).x && GameRenderer.touchX <= slot.x + cellWidth && GameRenderer.touchY >= slot.y && GameRenderer.touchY <= slot.y + cellHeight) {
                                        cursor = (byte)index;
                                        if (!placing) {
                                            // Initial placement phase: place a gem into the tapped slot.
                                            if (!placedFlags[playerIndex(GameMidletNothing.instance.ownerId)]) {
                                                if (placeCount < 6) {
                                                    spawnEffects();
                                                }
                                                // The counter rises on each placement tap, but
                                                // spawnEffects stops adding after six.
                                                placeCount = (byte)(placeCount + 1);
                                            }
                                            break;
                                        }
                                        // The first tap picks the source slot and the second picks
                                        // the target and sends the move. After a move is sent,
                                        // further taps are ignored until the state is reset.
                                        if (targetSlot == -1) {
                                            if (selectedSlot == -1) {
                                                selectedSlot = cursor;
                                                leftCmd.label = "Tả";
                                                setRechooseMenu();
                                            }  else {
                                                targetSlot = cursor;
                                                confirmPlace();
                                            }
                                            break;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Cursor keys are read even after turnOver; 6 and 4 step right and left with
                // wrap-around, while 8 and 2 move down or up by 3 only between the two rows.
                if (GameRenderer.isKeyPressed(6)) {
                    cursor = (byte)(cursor + 1);
                    if (cursor > 5) {
                        cursor = 0;
                    }
                }  else if (GameRenderer.isKeyPressed(4)) {
                    cursor = (byte)(cursor - 1);
                    if (cursor < 0) {
                        cursor = 5;
                    }
                }  else if (GameRenderer.isKeyPressed(8)) {
                    if (cursor / 3 < 1) {
                        cursor = (byte)(cursor + 3);
                    }
                }  else if (GameRenderer.isKeyPressed(2)) {
                    if (cursor > 2)
                        cursor = (byte)(cursor - 3);
                }
            }

            /** Clears delayed state when navigating back to placement. */
            protected final void onReset() {
                // State is cleared only when no turn is running and the screen is not busy, so a
                // reset during a turn keeps the board.
                super.onReset();
                if (!turnActive && !busy)
                    resetState();
            }

            /**
             * Advances timers, animations and unit updates.
             */
            public final void update() {
                Slot slot = null;
                Mover sprite = null;
                int index = 0;
                Gem gem = null;
                int stepX = 0;
                int stepY = 0;
                super.update();
                // Outside a turn, only the idle update runs.
                if (!turnActive && !busy) {
                    updateIdle();
                    return;
                }
                // elapsed is in whole seconds and is compared with turnSeconds, which startTurn
                // and onSelect take from turnLength.
                elapsed = (int)(System.currentTimeMillis() / 1000L - turnStart);
                // The turn times out once elapsed passes turnSeconds; with 30 seconds it fires
                // when elapsed reaches 31.
                if (turnActive && !waiting && !busy &&
                        turnSeconds - elapsed < 0L) {
                    turnOver = true;
                    // Only a player whose ownerId differs from localId sends anything on timeout.
                    if (GameMidletNothing.instance.ownerId != localId) {
                        if (phase == 0) {
                            phase = 1;
                            sendChoice();
                        }
                        if (phase == 2) {
                            phase = 3;
                            submitTurn();
                        }
                    }
                }
                if (sprites.size() > 0 &&
                        slots.size() > 0) {
                    for (index = 0; index < sprites.size(); index++) {
                        sprite = (Mover)sprites.elementAt(index);
                        // Each step covers half of the remaining gap; from 0 toward 10 the x goes
                        // 5, 7, 8, 9, then snaps to 10, while the arithmetic shift makes leftward
                        // moves end with steps of -1.
                        if (sprite.x != sprite.targetX) {
                            if (sprite.targetX - sprite.x >> 1 == 0) {
                                sprite.x = sprite.targetX;
                            }  else {
                                sprite.x += sprite.targetX - sprite.x >> 1;
                            }
                        }
                        if (sprite.y != sprite.targetY) {
                            if (sprite.targetY - sprite.y >> 1 == 0) {
                                sprite.y = sprite.targetY;
                            }  else {
                                sprite.y += sprite.targetY - sprite.y >> 1;
                            }
                        }
                        // Only sprites marked moving can arrive, so the stationary sprites from
                        // refreshLayout stay in the list.
                        if (sprite.moving && sprite.x == sprite.targetX && sprite.y == sprite.targetY) {
                            sprite.arrived = true;
                        }
                        if (sprite.arrived) {
                            sprites.removeElement(sprite);
                            // Decrementing the index keeps the loop from skipping the element that
                            // moved into this position.
                            index--;
                            if (pendingMove) {
                                slot = (Slot)slots.elementAt(slotIndex);
                                int position = indexOfId(optionIds, playerRow);
                                // The lane's sprites are replaced by one sprite at the destination
                                // showing that slot's count from layout.
                                addSprite(slot.x, slot.y, slot.x, slot.y, layout[playerRow][slotIndex], mapDirection(position), slotIndex);
                                pendingMove = false;
                            }
                        }
                    }
                    // The destination slot is looked up every frame, whether a move is pending or
                    // not.
                    slot = (Slot)slots.elementAt(slotIndex);
                    // Move the sprites of the chosen lane to the target slot.
                    if (pendingMove) {
                        for (index = 0; index < sprites.size(); index++) {
                            if ((sprite = (Mover)sprites.elementAt(index)).lane == lane) {
                                sprite.targetX = slot.x;
                                sprite.targetY = slot.y;
                                sprite.moving = true;
                            }
                        }
                    }
                }
                if (units.size() > 0) {
                    for (index = 0; index < units.size(); index++) {
                        Unit unit = (Unit)units.elementAt(index);
                        // Units advance every frame; the order values reach them only after
                        // applyScores.
                        unit.update();
                        if (unitsReady) {
                            unit.order = order[index];
                            unit.ready = true;
                        }
                    }
                }
                for (index = 0; index < projectiles.size(); index++) {
                    gem = (Gem)projectiles.elementAt(index);
                    int targetAngle = MathUtil.angle(gem.targetX - gem.x, -(gem.targetY - gem.y));
                    // Until the heading is within 10 units of the direct angle, it turns by life *
                    // spin per frame; once aligned it locks on and gains 2 speed per frame.
                    if (MathUtil.abs(targetAngle - gem.heading) > 10) {
                        gem.heading -= gem.life * gem.spin;
                        gem.heading = MathUtil.normalize(gem.heading);
                    }  else {
                        gem.heading = targetAngle;
                        gem.speed += 2;
                    }
                    // The animation frame cycles through 1 to 4.
                    if (gem.frame >= 4) {
                        gem.frame = 0;
                    }
                    gem.frame++;
                    stepX = gem.speed * MathUtil.cos(gem.heading) >> 10;
                    stepY = -(gem.speed * MathUtil.sin(gem.heading)) >> 10;
                    // A gem closer to its target than one step is removed instead of moved.
                    if (MathUtil.distance(gem.x, gem.y, gem.targetX, gem.targetY) >= gem.speed) {
                        gem.x += stepX;
                        gem.y += stepY;
                    }  else {
                        projectiles.removeElement(gem);
                        index--;
                    }
                }
            }

            /** Applies server scores and seeds follow-up turn allocation. */
            public final void applyScores(int[] scores) {
                this.scores = scores;
                // Waiting hides the countdown and the cleared command leaves only startCmd on the
                // left.
                unitsReady = true;
                waiting = true;
                rightCmd = null;
                showStart = false;
                timer = 0;
                leftCmd = startCmd;
                // Five seats are read; a score is read only for a seat that holds a player, and is
                // added to that player's first value.
                for (int i = 0; i < 5; i++) {
                    Player player;
                    // Score i belongs to seat i, so the array needs an entry for each seated
                    // player among the first five.
                    if ((player = (Player)players.elementAt(i)).id != -1) {
                        setLabel(player.id, ("" + this.scores[i]));
                        player.setStat(player.values[0] + this.scores[i]);
                    }
                }
            }

            /**
             * Ends placement and shows the board with the waiting menu.
             */
            public final void prepareTurn() {
                // Ending the turn while busy keeps the board drawn for the results.
                turnActive = false;
                busy = true;
                optionIds.removeAllElements();
                layoutUnits();
                for (int i = 0; i < players.size(); i++) {
                    if (((Player)players.elementAt(i)).id != localId) {
                        optionIds.addElement("" + i);
                    }
                }
                // refreshLayout reads optionIds, so the list is rebuilt first.
                refreshLayout();
                leftCmd = waitMenu;
            }

            /** Handles the select key for the slot under the cursor. */
            public final void tryPlace() {
                // Mirrors the tap path for the select key: in placement it adds a gem, in the move
                // stage the first press picks the source and the second picks the target and sends
                // the move.
                if (!placing) {
                    if (!placedFlags[playerIndex(GameMidletNothing.instance.ownerId)]) {
                        if (placeCount < 6) {
                            spawnEffects();
                        }
                        placeCount = (byte)(placeCount + 1);
                    }
                    return;
                }
                if (targetSlot != -1)
                    return;
                if (selectedSlot == -1) {
                    selectedSlot = cursor;
                    leftCmd.label = "Tả";
                    setRechooseMenu();
                    return;
                }
                targetSlot = cursor;
                confirmPlace();
            }

            /**
             * Installs placeMenu and doneCmd with their placement labels.
             */
            public final void setPlaceMenu() {
                leftCmd = placeMenu;
                rightCmd = doneCmd;
                leftCmd.label = "Đặt";
                rightCmd.label = "Xong";
            }

            /** Sets the right soft key to re-choose a slot. */
            private void setRechooseMenu() {
                rightCmd = doneCmd;
                rightCmd.label = "Chọn lại";
            }

            /** Returns index of id in vector or -1 when missing. */
            private static int indexOfId(Vector ids, int id) {
                // Ids are compared as decimal strings; with list "0", "2", "3", id 2 gives 1 and
                // id 1 gives -1.
                for (int i = 0; i < ids.size(); i++) {
                    if (((String)ids.elementAt(i)).equals("" + id)) {
                        return i;
                    }
                }
                return -1;
            }

            /** Rebuilds option ids after roster changes. */
            public final void refreshIds() {
                // The base list is refreshed first, then optionIds is rebuilt from the new roster.
                super.refreshIds();
                optionIds.removeAllElements();
                for (int i = 0; i < players.size(); i++)
                    if (((Player)players.elementAt(i)).id != localId)
                        optionIds.addElement("" + i);
            }

            /** Resets state and seeds placement options for a new turn. */
            public final void startTurn(byte seconds) {
                // Shows the screen, then clears renderer, round and base state before seeding
                // players and option ids.
                super.showScreen(0, seconds);
                GameRenderer.reset();
                resetState();
                resetRound();
                optionIds.removeAllElements();
                layoutUnits();
                for (int i = 0; i < players.size(); i++) {
                    if (((Player)players.elementAt(i)).id != localId) {
                        optionIds.addElement("" + i);
                    }
                }
                // Only a player whose ownerId differs from localId gets the place commands;
                // otherwise both soft keys are cleared.
                if (GameMidletNothing.instance.ownerId != localId) {
                    setPlaceMenu();
                }  else {
                    leftCmd = rightCmd = null;
                }
                // The countdown starts at the given seconds from the current renderer time.
                waiting = false;
                turnActive = true;
                turnSeconds = seconds;
                turnStart = GameRenderer.nowSeconds();
            }

            /** Marks a unit as placed and refreshes the board visuals. */
            public final void markPlaced(byte playerRow) {
                // Stores the row, sets its placement flag and rebuilds the stationary sprites for
                // it.
                this.playerRow = playerRow;
                // placedFlags has six entries, so playerRow must be below 6. It is indexed the
                // same way as playerIndex elsewhere.
                placedFlags[playerRow] = true;
                refreshLayout();
            }

            /** Queues a move animation between slots. */
            public final void queueMove(byte playerRow, byte fromIdx, byte slotIdx) {
                // A move onto the same slot is ignored, so no animation is queued.
                if (fromIdx != slotIdx) {
                    this.playerRow = playerRow;
                    lane = fromIdx;
                    slotIndex = slotIdx;
                    pendingMove = true;
                    // Phase 3 keeps a timeout from submitting the turn again.
                    phase = 3;
                }
            }

            /** Applies initial slot order and prepares placement board. */
            public final void setOrder(byte[] order) {
                // Builds six fresh slots with only slot order[0] holding 6 and sends them at once;
                // for order[0] = 4 the counts are 0, 0, 0, 0, 6, 0.
                this.order = order;
                Slot slot = null;
                Vector choices = new Vector();
                for (int i = 0; i < 6; i++) {
                    slot = new Slot();
                    if (i == order[0]) {
                        slot.count = 6;
                    }
                    choices.addElement(slot);
                }
                Network.getInstance().sendSlots(choices);
                // Units are then seeded, unless the round already has them.
                addInitialUnits();
            }

            /** Resets players and moves them to their seat positions. */
            public final void layoutUnits() {
                // seatPositions must already be laid out by onOpen. seatPlaces values index
                // seatPositions, so they must be 0 to 4. Seats at places 2, 3 and 4 get default hp;
                // the others get 0.
                for (int i = 0; i < playerCount; i++) {
                    Player player;
                    if ((player = (Player)players.elementAt(i)).id != -1) {
                        // Points and state are reset for every seated player before the seat
                        // anchor is applied.
                        player.points = 0;
                        player.setState((byte)0);
                        player.setLevel(player.level);
                        player.setPosition((seatPositions[seatPlaces[i]]).x, (seatPositions[seatPlaces[i]]).y);
                        if (seatPlaces[i] == 2 || seatPlaces[i] == 3 || seatPlaces[i] == 4) {
                            player.maxHp = player.hp = Player.defaultHp;
                        }  else {
                            player.maxHp = player.hp = 0;
                        }
                    }
                }
            }
        }
