package app.game;

import javax.microedition.lcdui.Image;

/**
 * Turns bytes the server sent into an image.
 */
public final class GameUtils {
    public static Image decodeImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }
}
