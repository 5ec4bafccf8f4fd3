/*
 * Builds one shared holder on first request and loads the guide sprite at 12 by 12 times
 * GameCanvas.scale; later calls return that same holder.
 */
package app.game;

/**
 * The icon drawn inside a speech bubble (/guide.png).
 */
public final class IconManager {
    private static IconManager instance;
    public SpriteLoader icon;

    public static IconManager getInstance() {
        if (instance == null) {
            instance = new IconManager();
            instance.icon = SpriteLoader.load("guide", 12 * GameCanvas.scale, 12 * GameCanvas.scale);
        }
        return instance;
    }
}
