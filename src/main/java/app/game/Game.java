/*
 * Public static fields with no initializers; cinitclone assigns nothing, so after loading every
 * reference is null, every number 0 and every boolean false. The types Screen, Link, Node,
 * Manager, Controller, Board, Tracker, Resource, Option, Reward, Widget, Point and Font resolve
 * within this package, because only Vector, Command and Image are imported.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 87) resets. */
public final class Game {
    public static Game value4;
    public static boolean valueI;
    /**
     * The boolean, long and Point arrays start as null references, so code must create them before
     * it indexes them.
     */
    public static boolean[] value5;
    public static boolean[] valueB;
    public static boolean[] valueC;
    public static boolean value6;
    public static boolean valueB3;
    public static boolean valueC2;
    public static int value7;
    public static int valueB4;
    public static int valueC3;
    public static int valueD;
    public static int valueE;
    public static int valueF;
    public static int valueG;
    public static int valueH;
    public static int valueI2;
    public static int valueJ;
    public static boolean valueJ2;
    public static Screen value8;
    public static Link value9;
    public static Node value10;
    public static Manager value11;
    public static Controller value12;
    public static int valueP;
    public static Board value13;
    public static GameRendererNothingPlaceholder value14;
    public static Tracker value15;
    public static Resource value16;
    public static Vector value17;
    public static long[] value18;
    public static Vector valueB5;
    public static Option value19;
    public static boolean valueD2;
    public static boolean valueK;
    public static boolean valueE2;
    public static boolean valueF2;
    public static boolean valueG2;
    public static boolean valueH2;
    public static int valueK2;
    public static Command value20;
    public static Command valueB6;
    public static Object value21;
    /**
     * This is the package's own Font class, not the lcdui Font, because that one is not imported
     * here; these fields therefore cannot hold lcdui fonts.
     */
    public static Font value22;
    public static Font valueB7;
    public static Font valueC4;
    public static Font valueD3;
    public static Font valueE3;
    public static Font valueF3;
    public static Font valueG4;
    public static Font valueH4;
    public static Reward value23;
    public static int valueL;
    public static int valueM;
    public static int valueN;
    public static int valueO;
    public static boolean valueL2;
    public static Image value24;
    public static byte value25;
    public static Vector valueC5;
    public static Vector valueD5;
    public static Widget value27;
    public static Point[] value28;
    public static Point value29;

    public static void cinitclone() {}
}
