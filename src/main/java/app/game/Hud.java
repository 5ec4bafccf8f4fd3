/*
 * Static fields and no logic: a Hud reference, images and an image array, a Vector, a sprite
 * loader, and int and boolean values. The body of cinitclone is empty, so calling it changes none
 * of them; they keep Java's defaults (null, 0, false) until other code assigns them.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 19) resets. */
public final class Hud {
    public static Hud value3;
    public static Image value9;
    public static Image valueB5;
    public static int valueF;
    public static int valueD;
    public static int valueM;
    public static int valueN;
    public static int valueO;
    public static int valueP;
    public static int valueE;
    public static int valueQ;
    public static int valueR;
    public static int valueS;
    public static boolean value11;
    public static Image[] value12;
    public static Vector valueB6;
    public static SpriteLoader valueC4;

    public static void cinitclone() {}
}
