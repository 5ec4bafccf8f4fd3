package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A strip of equal frames cut from one image, left to right, then down.
 */
public final class SpriteLoader {
    private final Image image;
    private final int width;
    private final int height;

    private SpriteLoader(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    /** Loads /name.png as frames of width x height. */
    public static SpriteLoader load(String name, int width, int height) {
        return new SpriteLoader(Assets.loadImage(name), width, height);
    }

    public final void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
        int columns = image.getWidth() / width;
        g.drawRegion(image, frame % columns * width, frame / columns * height, width, height, transform, x, y, anchor);
    }

    public final void drawFrame(int frame, int x, int y, int transform, Graphics g) {
        draw(frame, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
    }
}
