/*
 * Runs the game loop on a thread of its own. start launches the thread only when the loop is not
 * already running, and stop ends it after the current pass. Each pass calls frame, asks for a
 * repaint, waits for that paint to finish, and then sleeps for whatever is left of the frame time.
 */
package lib;

/**
 * A full-screen canvas driven by its own loop: each pass runs one frame, then repaints.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas implements Runnable {
    private volatile boolean running;
    private final int frameDelay;

    protected Canvas(int frameRate) {
        setFullScreenMode(true);
        // Integer division: 30 frames per second gives 33 ms; a rate above 1000 gives 0, and a
        // rate of 0 throws.
        frameDelay = 1000 / frameRate;
    }

    /** Advances the game by one frame. */
    protected abstract void frame();

    public final void start() {
        if (!running) {
            running = true;
            new Thread(this).start();
        }
    }

    public final void stop() {
        running = false;
    }

    public final void run() {
        while (running) {
            long begin = System.currentTimeMillis();
            try {
                frame();
            } catch (Exception e) {
                // An exception in one frame is printed, and the loop still repaints and carries
                // on.
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            long wait = frameDelay - (System.currentTimeMillis() - begin);
            try {
                // Sleeps at least 5 ms even when the pass ran over time; e.g. a 40 ms pass with a
                // 33 ms budget still sleeps 5 ms.
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
            }
        }
    }
}
