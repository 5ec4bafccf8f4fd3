/*
 * A single shared log reached through getInstance. clear empties the existing line Vector in
 * place, so holders of lines see it emptied.
 */
package app.game;

import java.util.Vector;

/**
 * The chat lines of the session.
 */
public final class ChatLog {
    private static ChatLog instance = new ChatLog();
    public Vector lines = new Vector();

    public static ChatLog getInstance() {
        return instance;
    }

    public final void clear() {
        lines.removeAllElements();
    }
}
