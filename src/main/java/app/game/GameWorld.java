package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * What lives in the world beside the players: the weather and the splashes it leaves.
 */
public final class GameWorld {
    public static Vector effects;
    /** The weather over the scene, until it has stopped. */
    public static SceneEffect weather;
    /** The type of weather the scene starts next: 0 to 3. */
    public static int nextWeather;
    /** The icons of the bag's icon entries (/icons.png); the bag loads them. */
    public static SpriteLoader iconSprite;
    /** The note played when a building is placed. */
    public static final int placeSound = 72;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone() {
        effects = new Vector();
    }

    public static void update() {
        if (weather != null) {
            weather.update();
            if (weather.finished) {
                weather = null;
            }
        }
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
        if (weather != null) {
            weather.draw(g);
        }
    }

    /** What the weather draws behind the players. */
    public static void drawBehind(Graphics g) {
        if (weather != null) {
            weather.drawBehind(g);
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
