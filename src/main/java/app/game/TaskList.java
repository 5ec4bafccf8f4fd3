package app.game;

import java.util.Vector;

/**
 * The player's open tasks and whether their list is shown.
 */
public final class TaskList {
    private static TaskList instance = new TaskList();
    public Vector tasks = new Vector();
    public boolean open;

    public static TaskList getInstance() {
        return instance;
    }

    public final void clear() {
        tasks.removeAllElements();
    }

    public final void close() {
        open = false;
    }
}
