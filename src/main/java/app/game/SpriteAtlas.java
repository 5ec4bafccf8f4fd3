package app.game;

import javax.microedition.lcdui.Image;

/**
 * The regions of the atlas images that sprite frames name.
 */
public final class SpriteAtlas {
    public static ImageRegion[] regions;
    public static Image[] images;
}
