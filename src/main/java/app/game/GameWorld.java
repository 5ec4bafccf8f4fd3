package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * What lives in the world beside the players: the splashes left by weather.
 */
public final class GameWorld {
    public static Vector effects = new Vector();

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
}
