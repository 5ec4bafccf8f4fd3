package app.game;

import javax.microedition.lcdui.Image;

/**
 * An image of the sprite bank; id -1 marks one that is absent.
 */
public final class FrameImage {
    public int id = -1;
    public Image image;
    public int width;
    public int height;
}
