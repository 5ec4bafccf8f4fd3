package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The world map: the city under the list of maps, without its bubbles. The left soft key shows
 * the list again, the right one goes back to the city.
 */
public final class WorldMapScreen extends Screen {
    private static WorldMapScreen instance;
    MapSelector selector;

    public static WorldMapScreen getInstance() {
        if (instance == null) {
            instance = new WorldMapScreen();
        }
        return instance;
    }

    private WorldMapScreen() {
        leftCmd = new Button(TextIds.mapLabel, 0);
        rightCmd = new Button(TextIds.backLabel, 1);
    }

    public final void handleAction(int action, int param) {
        if (action == 0) {
            selector.open();
        } else {
            GameRenderer.setScreen(selector.screen);
        }
    }

    public final void paintOverlay(Graphics g) {
        selector.screen.paintOverlay(g);
    }
}
