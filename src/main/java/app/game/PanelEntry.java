package app.game;

import java.util.Vector;

/**
 * An entry of a panel: the lines its popup shows and the menu of what can be done with it.
 */
public final class PanelEntry {
    final String[] lines;
    final Vector actions;

    PanelEntry(String[] lines, Vector actions) {
        this.lines = lines;
        this.actions = actions;
    }
}
