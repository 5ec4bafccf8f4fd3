package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * What lives in the world beside the players: the splashes left by weather.
 */
public final class GameWorld {
    public static Vector effects = new Vector();
    /** The icons of the bag's icon entries (/icons.png); the bag loads them. */
    public static SpriteLoader iconSprite;
    /** The note played when a building is placed. */
    public static final int placeSound = 72;

    public static void update() {
        for (int i = effects.size() - 1; i >= 0; i--) {
            Gem splash = (Gem) effects.elementAt(i);
            if (!splash.motion.update()) {
                effects.removeElementAt(i);
            }
        }
    }

    public static void draw(Graphics g) {
        for (int i = 0; i < effects.size(); i++) {
            ((Gem) effects.elementAt(i)).motion.draw(g);
        }
    }

    /** A short tone of the given note (60 is middle C). */
    public static void playSound(int note) {
        try {
            Manager.playTone(note, 120, 60);
        } catch (MediaException e) {
        }
    }
}
