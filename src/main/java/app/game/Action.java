package app.game;

/**
 * A callback a menu entry, a soft key or a message runs.
 */
public interface Action {
    void execute();
}
