/*
 * Edits the city on a fixed tile grid, and one lazily built instance serves every visit. The
 * constructor loads the atlas images if none are loaded yet, builds one card per building type,
 * and then loads map 1. Each frame, handleInput moves the cursor, update refreshes the hovered
 * building and keeps a pending level, and paintOverlay draws the grid, map objects, buildings,
 * cursor, guide, goal line and build bar. Soft keys and menu entries return through handleAction
 * as ids 0 to 4. selectedIndex, selection and the static moveMode and dragging flags together hold
 * a building that is being moved.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The player's city on a grid of 24-unit tiles: 2/4/6/8 (or a tap) move the cursor; the left
 * soft key opens the menu for the tile (the building on it, building, maps, undo, level); in the
 * build bar 1 and 3 pick a building type and select builds it at the cursor; in move mode the
 * left soft key (or the end of a drag) places the building at the cursor.
 */
public final class CityScreen extends Screen {
    /**
     * TILE is in world units, and building x and y are world units too, so the tile is x / TILE (x
     * 72 gives tile 3). Drawing multiplies by GameCanvas.scale.
     */
    static final int COLS = 10, ROWS = 12, TILE = 24;
    /**
     * Static, so they are shared by every instance. Action 2 sets moveMode, and action 1 clears
     * both flags.
     */
    public static boolean moveMode, dragging;
    static CityScreen instance;
    /**
     * The index in City.buildings of the building being moved, or -1. It is passed to indexAt as
     * the index to skip.
     */
    public int selectedIndex = -1;
    /**
     * loadMap sets the cursor from the anchor. hoverIndex is -1 when no building covers the cursor
     * tile.
     */
    int cursorX = 3, cursorY = 5, anchorX = 3, anchorY = 5, hoverIndex = -1;
    String mapName;
    SpeechBubble guide;
    private int guideTime;
    private final Selection selection = new Selection();
    private final Button menuCmd;
    private DetailButton[] cards;
    /**
     * The build bar uses half of this height for its strip.
     */
    private final int cardHeight = 2 * (GameCanvas.fontHeight + GameCanvas.smallFontHeight + 5 + TILE + 2);

    static {
        Static.regClass(89);
        cinitclone();
    }

    public static void cinitclone() {}

    static CityScreen getInstance() {
        if (instance == null) {
            instance = new CityScreen();
        }
        return instance;
    }

    private CityScreen() {
        menuCmd = leftCmd = new Button(TextIds.menuLabel, 0);
        rightCmd = new Button(TextIds.backLabel, 1);
        if (SpriteAtlas.images == null) {
            SpriteAtlas.images = new Image[] { Assets.loadImage("city") };
            GameData.bubbleImage = Assets.loadImage("bubble");
        }
        // The cards follow the order of SpriteBank.buildingTypes, and BuildCursor.index picks one
        // of them.
        cards = new DetailButton[SpriteBank.buildingTypes.size()];
        for (int i = 0; i < cards.length; i++) {
            BuildingType type = (BuildingType) SpriteBank.buildingTypes.elementAt(i);
            Sprite size = SpriteBank.getFootprint((short) type.typeId);
            cards[i] = new DetailButton(TextIds.buildingLabel + type.typeId, new AddBuildingTask(this, type, TextIds.builtGuide), type, cardHeight, TextIds.buildingLabel + type.typeId, size.width + "x" + size.height);
        }
        // Runs last because it calls setScreen with this screen, and update and paintOverlay read
        // cards.
        loadMap(this, 1, TextIds.mapLabel + 1);
    }

    public final void layout() {
        Camera.getInstance().x = Camera.getInstance().y = 0;
    }

    public static int getCursorX(CityScreen s) {
        return s.cursorX;
    }

    public static int getCursorY(CityScreen s) {
        return s.cursorY;
    }

    public static void setAnchorX(CityScreen s, int x) {
        s.anchorX = x;
    }

    public static void setAnchorY(CityScreen s, int y) {
        s.anchorY = y;
    }

    public static void setHoverIndex(CityScreen s, int index) {
        s.hoverIndex = index;
    }

    public static Selection getSelection(CityScreen s) {
        return s.selection;
    }

    /** A bubble with the text over the cursor tile for three seconds. */
    public static void showGuide(CityScreen s, String text) {
        // World units, at the top centre of the cursor tile. guideTime counts update calls, and
        // the bubble is dropped once the count falls below zero.
        s.guide = new SpeechBubble(text, s.cursorX * TILE + TILE / 2, s.cursorY * TILE);
        s.guideTime = 60;
    }

    /** Loads the map and shows the city on it with the cursor back on the anchor. */
    public static void loadMap(CityScreen s, int index, String name) {
        MapData.load(index);
        s.mapName = name;
        s.cursorX = s.anchorX;
        s.cursorY = s.anchorY;
        GameRenderer.closeMenu();
        GameRenderer.setScreen(s);
    }

    /** Clears the city's buildings; the level starts again. */
    public static void resetMap() {
        City.getInstance().buildings.removeAllElements();
        // A new level from City.newLevel starts its counts from zero, which matches the empty
        // building list.
        GameRenderer.pendingLevel = City.newLevel();
    }

    /** A footprint at the cursor that leaves the grid or covers another building. */
    public static boolean isBlocked(CityScreen s, Sprite footprint) {
        // The cursor is clamped at zero or more, so only the far edges need a check; a 2-wide
        // footprint at column 9 reaches 11, which is more than 10, so it is blocked.
        if (s.cursorX + footprint.width > COLS || s.cursorY + footprint.height > ROWS) {
            return true;
        }
        for (int x = 0; x < footprint.width; x++) {
            for (int y = 0; y < footprint.height; y++) {
                // Skipping selectedIndex keeps a moved building from blocking on its own old
                // tiles; -1 skips nothing.
                if (City.getInstance().indexAt(s.cursorX + x, s.cursorY + y, s.selectedIndex) != -1) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A placed building shows its built frame again. */
    public static void updateBuilding(Building b) {
        // Action 2 sets frame 0 while the building is being moved.
        b.frame = 1;
    }

    public static boolean isAvatar(Building b) {
        return b instanceof Avatar;
    }

    public static void finishMove(CityScreen s) {
        // Gives back the menu key that action 2 replaced with the place key.
        s.leftCmd = s.menuCmd;
    }

    public final void handleAction(int action, int param) {
        City city = City.getInstance();
        Vector list = new Vector();
        switch (action) {
        // Entries for the hovered building come first, and an Avatar gets no open or close
        // entries. Entries with ids 2, 3 and 4 come back here; the others run their callbacks.
        case 0:
            if (hoverIndex != -1) {
                Building b = (Building) city.buildings.elementAt(hoverIndex);
                list.addElement(new Button(TextIds.moveLabel, 2));
                list.addElement(new Button(TextIds.removeLabel, new RemoveBuildingTask(b)));
                if (!isAvatar(b)) {
                    list.addElement(new Button(TextIds.openLabel, new ActivateTask(new OwnedBuilding(b))));
                    list.addElement(new Button(TextIds.closeLabel, new ReleaseTask(new OwnedBuilding(b))));
                }
            }
            list.addElement(new Button(TextIds.buildLabel, 3));
            list.addElement(new Button(TextIds.mapLabel, 4));
            list.addElement(new Button(TextIds.undoLabel, new ConditionalAction(City.undo)));
            list.addElement(new Button(TextIds.completeLabel, new CompleteLevelAction(GameRenderer.pendingLevel)));
            list.addElement(new Button(TextIds.clearMapLabel, new ClearMapTask(this)));
            GameRenderer.menu.show(list, 0);
            break;
        // Back keeps an order: it closes the build bar first, then cancels a move, and only then
        // leaves for SceneManager's screen.
        case 1:
            if (BuildCursor.active) {
                BuildCursor.reset();
            } else if (moveMode) {
                // Cancelling leaves the building's x and y untouched and ends the move.
                moveMode = dragging = false;
                updateBuilding((Building) city.buildings.elementAt(selectedIndex));
                selectedIndex = -1;
                finishMove(this);
            } else {
                Screen.focusedButton = null;
                GameRenderer.setScreen(SceneManager.getInstance());
            }
            break;
        case 2:
            GameRenderer.closeMenu();
            // hoverIndex is not -1 here, since action 0 adds the move entry only when a building
            // is hovered.
            Building b = (Building) city.buildings.elementAt(hoverIndex);
            moveMode = true;
            // The starting tile is kept in selection so the move can be measured from it.
            selectedIndex = selection.index = hoverIndex;
            selection.fromX = b.x / TILE;
            selection.fromY = b.y / TILE;
            b.frame = 0;
            leftCmd = new Button(TextIds.placeLabel, new MoveBuildingTask(this, b));
            break;
        case 3:
            GameRenderer.closeMenu();
            BuildCursor.active = true;
            break;
        case 4:
            new MapSelector(this).open();
            break;
        }
    }

    public final void handleInput() {
        // Right wins over left (and down over up) when both keys are pressed. The result is
        // clamped to 0 to COLS-1 (or ROWS-1).
        cursorX = Math.max(0, Math.min(COLS - 1, cursorX + (GameRenderer.isKeyPressed(6) ? 1 : GameRenderer.isKeyPressed(4) ? -1 : 0)));
        cursorY = Math.max(0, Math.min(ROWS - 1, cursorY + (GameRenderer.isKeyPressed(8) ? 1 : GameRenderer.isKeyPressed(2) ? -1 : 0)));
        if (BuildCursor.active) {
            // Adding cards.length keeps the sum non-negative before the modulo: with 3 cards,
            // index 0 and key 1, (0+3-1)%3 gives 2.
            BuildCursor.index = (BuildCursor.index + cards.length + (GameRenderer.isKeyPressed(3) ? 1 : GameRenderer.isKeyPressed(1) ? -1 : 0)) % cards.length;
        }
        // While a move is dragged the cursor follows the touch. On release, leftCmd is pressed,
        // and in move mode that is the place button.
        if (moveMode && GameRenderer.dragging) {
            dragging = true;
            onTouch(GameRenderer.touchX, GameRenderer.touchY);
        } else if (dragging && GameRenderer.dragReleased) {
            GameRenderer.press(leftCmd, this);
        }
    }

    public final void onTouch(int x, int y) {
        // Screen pixels divided by the scaled tile, clamped only above; at scale 2, x 100 gives
        // 100/48 = 2.
        cursorX = Math.min(COLS - 1, x / (TILE * GameCanvas.scale));
        cursorY = Math.min(ROWS - 1, y / (TILE * GameCanvas.scale));
    }

    /** A level is always pending: a finished one is followed by a new one. */
    public final void update() {
        if (GameRenderer.pendingLevel == null) {
            GameRenderer.pendingLevel = City.newLevel();
        }
        if (!moveMode) {
            // Frozen during a move, so hoverIndex stays on the building that was picked.
            setHoverIndex(this, City.getInstance().indexAt(cursorX, cursorY, -1));
        }
        // Focus follows the build bar, and no button is focused while the bar is closed.
        Screen.focusedButton = BuildCursor.active ? cards[BuildCursor.index] : null;
        // The bubble animates on every fourth frame.
        if (guide != null && GameRenderer.frame % 4 == 0) {
            guide.advanceFrame();
        }
        if (guide != null && --guideTime < 0) {
            guide = null;
        }
    }

    public final void paintOverlay(Graphics g) {
        int s = GameCanvas.scale;
        int tile = TILE * s;
        // Map 1 gets a green ground; any other map gets a sand colour.
        g.setColor(MapData.mapId == 1 ? 0x58A048 : 0xC8B070);
        g.fillRect(0, 0, COLS * tile, ROWS * tile);
        g.setColor(0x000000);
        for (int i = 0; i <= COLS; i++) {
            g.drawLine(i * tile, 0, i * tile, ROWS * tile);
        }
        for (int i = 0; i <= ROWS; i++) {
            g.drawLine(0, i * tile, COLS * tile, i * tile);
        }
        for (int i = 0; i < MapData.objects.size(); i++) {
            ((MapSprite) MapData.objects.elementAt(i)).draw(g);
        }
        Vector buildings = City.getInstance().buildings;
        for (int i = 0; i < buildings.size(); i++) {
            Building b = (Building) buildings.elementAt(i);
            Sprite sprite = SpriteBank.getFootprint(b.spriteId);
            sprite.drawFrame(g, b.frame, b.x * s, b.y * s, Graphics.TOP | Graphics.LEFT);
            if (i == hoverIndex) {
                g.setColor(0xFFFFFF);
                // Inset by one pixel so the outline stays inside the building's tiles.
                g.drawRect(b.x * s + 1, b.y * s + 1, sprite.width * tile - 3, sprite.height * tile - 3);
            }
        }
        // In move mode the cursor outline takes the selected building's footprint and turns red
        // where isBlocked reports a clash; otherwise it covers one tile in yellow.
        Sprite size = moveMode ? SpriteBank.getFootprint(((Building) buildings.elementAt(selectedIndex)).spriteId) : null;
        g.setColor(moveMode && isBlocked(this, size) ? 0xFF0000 : 0xFFFF00);
        g.drawRect(cursorX * tile, cursorY * tile, (size != null ? size.width : 1) * tile - 1, (size != null ? size.height : 1) * tile - 1);
        if (guide != null) {
            guide.draw(g);
        }
        Slot[] level = GameRenderer.pendingLevel;
        StringBuffer goal = new StringBuffer(mapName).append("  ").append(TextIds.goalLabel);
        for (int i = 0; level != null && i < level.length; i++) {
            // Each slot shows its building type and how many of that type are built, for example
            // buildingLabel, 3, ':', 1.
            goal.append(TextIds.buildingLabel).append(level[i].index).append(':').append(level[i].count).append(' ');
        }
        GameRenderer.smallFont.drawString(g, goal.toString(), 2, 2, 0);
        if (BuildCursor.active) {
            // The width is shared equally, and each card is centred in its cell: 240 pixels and 3
            // cards give 80 each, with centres at 40, 120 and 200.
            int width = GameRenderer.screenWidth / cards.length;
            int top = GameRenderer.screenHeight - GameRenderer.footerHeight - cardHeight / 2 - 4;
            g.setColor(0x182848);
            g.fillRect(0, top, GameRenderer.screenWidth, GameRenderer.screenHeight - GameRenderer.footerHeight - top);
            g.setColor(0xFFFFFF);
            g.drawRect(BuildCursor.index * width, top, width - 1, GameRenderer.screenHeight - GameRenderer.footerHeight - top - 1);
            for (int i = 0; i < cards.length; i++) {
                cards[i].draw(g, i * width + width / 2, top);
            }
        }
    }
}
