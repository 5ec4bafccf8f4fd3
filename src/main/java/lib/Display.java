package lib;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's display, shown through one screen at a time.
 */
public final class Display {
    private final javax.microedition.lcdui.Display display;

    public Display(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
    }

    public final void setCurrent(Displayable screen) {
        display.setCurrent(screen);
    }
}
