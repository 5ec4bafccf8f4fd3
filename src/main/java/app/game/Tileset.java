package app.game;

import javax.microedition.lcdui.Image;

/**
 * The fishing images: the float, and the catch hanging from it.
 */
public final class Tileset {
    private static Tileset instance;
    public Image image;
    public SpriteLoader tiles;

    private Tileset() {
        image = Assets.loadImage("float");
        tiles = SpriteLoader.load("catch", 12 * GameCanvas.scale, 12 * GameCanvas.scale);
    }

    public static Tileset getInstance() {
        if (instance == null) {
            instance = new Tileset();
        }
        return instance;
    }
}
