package app.game;

import java.util.Vector;

/**
 * Chooses the city's map on the world map: one entry a map, each loading it.
 */
public final class MapSelector {
    final CityScreen screen;

    MapSelector(CityScreen screen) {
        this.screen = screen;
    }

    final void open() {
        Vector ids = MapData.mapIds();
        Vector list = new Vector();
        for (int i = 0; i < ids.size(); i++) {
            int id = ((Integer) ids.elementAt(i)).intValue();
            list.addElement(new Button(TextIds.mapLabel + id, new MapRefreshTask(this, id, TextIds.mapLabel + id)));
        }
        WorldMapScreen.getInstance().selector = this;
        GameRenderer.setScreen(WorldMapScreen.getInstance());
        GameRenderer.menu.show(list, 1);
    }
}
