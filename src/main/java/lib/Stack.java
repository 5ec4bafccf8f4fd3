package lib;

import java.util.Vector;

/**
 * Base of the class registry: keeps the registered class indices and resets the static state of
 * those classes when the MIDlet is started again in the same VM.
 */
public abstract class Stack {

    /** The registered class indices, as Integers, in the order they were registered. */
    private final Vector registered;

    protected Stack(Vector registered) {
        this.registered = registered;
    }

    /** Runs the static initialization of the class registered under the index. */
    public abstract void cinitclones(int index);

    /** Resets the static fields of the class registered under the index. */
    public abstract void clears(int index);

    /** Resets each registered class in order: clears its static fields, then runs its init. */
    public final void reset() {
        for (int i = 0; i < registered.size(); i++) {
            int index = ((Integer) registered.elementAt(i)).intValue();
            clears(index);
            cinitclones(index);
        }
    }
}
