/*
 * One shared holder of the media player now playing; stop closes and forgets it, so a second stop
 * does nothing.
 */
package app.game;

import javax.microedition.media.Player;

/**
 * The sound that is playing.
 */
public final class Sounds {
    private static Sounds instance = new Sounds();
    Player current;

    public static Sounds getInstance() {
        return instance;
    }

    public final void stop() {
        if (current != null) {
            current.close();
            current = null;
        }
    }
}
