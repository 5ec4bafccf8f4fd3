package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * An effect over the whole scene. The first stop asks it to wind down; a second stop, which the
 * effect makes itself once wound down, ends it.
 */
public abstract class SceneEffect {
    public boolean stopping;
    public boolean finished;

    public void stop() {
        if (stopping) {
            finished = true;
        }
        stopping = true;
    }

    public abstract void draw(Graphics g);

    /** Drawn before the players. */
    public abstract void drawBehind(Graphics g);

    public abstract void update();
}
