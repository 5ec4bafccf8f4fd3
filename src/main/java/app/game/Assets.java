package app.game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the packs in the jar; shows a loading text while a screen loads.
 */
public final class Assets {
    public static Assets value3;
    /** The text the renderer shows while loading, or null. */
    public static String loadingText;
    private static String pack = "";

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
        loadingText = null;
    }

    /** Images load from the pack's folder until close. */
    public static void open(String name) {
        pack = name + "/";
    }

    public static void close() {
        pack = "";
    }

    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + pack + name + ".png");
        } catch (IOException e) {
            throw new RuntimeException("missing image /" + pack + name + ".png");
        }
    }

    public static void showLoading(String text) {
        loadingText = text;
    }

    public static void hideLoading() {
        loadingText = null;
    }
}
