package app.game;

import java.util.Hashtable;
import java.util.Vector;

/** Holds static state that the Static registry (index 5) resets. */
public final class Enemy {
    public static Enemy value3;
    public static Vector value5;
    public static Vector value6;
    public static byte value7;
    public static boolean value8;
    public static String value10;
    public static Hashtable value11;

    public static void cinitclone() {}
}
