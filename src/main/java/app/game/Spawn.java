package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 74) resets. */
public final class Spawn {
    public static Image[] value10;

    public static void cinitclone() {}
}
