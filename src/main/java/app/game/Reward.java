/*
 * Shared static slots for sprite loaders, images, image arrays, a byte table and one int;
 * cinitclone is empty, so calling it changes none of them.
 */
package app.game;

import javax.microedition.lcdui.Image;

/** Holds static state that the Static registry (index 20) resets. */
public final class Reward {
    public static SpriteLoader value3;
    public static Image value4;
    public static Image valueB2;
    public static Image valueC;
    public static Image valueD;
    public static Image[] value5;
    public static Image[] valueB3;
    public static SpriteLoader[] value6;
    public static SpriteLoader valueB4;
    public static SpriteLoader valueC2;
    public static byte[][] value7;
    public static int value8;

    public static void cinitclone() {}
}
