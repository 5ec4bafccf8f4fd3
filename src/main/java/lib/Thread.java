package lib;

/**
 * The platform thread under the name the game's classes use.
 */
public class Thread extends java.lang.Thread {
    public Thread() {
    }

    public Thread(Runnable target) {
        super(target);
    }
}
