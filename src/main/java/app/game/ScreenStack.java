package app.game;

/**
 * Screens opened over the scene by layer: opening one drops the higher layers, and closing the
 * top one shows the one under it, or the scene.
 */
public final class ScreenStack {
    static BaseScreen[] layers;

    static {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone() {
        layers = new BaseScreen[4];
    }

    public static void push(int layer, BaseScreen screen) {
        for (int i = layer; i < layers.length; i++) {
            layers[i] = null;
        }
        layers[layer] = screen;
        GameRenderer.setScreen(screen);
        screen.onOpen();
    }

    public static void pop() {
        int top = layers.length - 1;
        while (top >= 0 && layers[top] == null) {
            top--;
        }
        if (top >= 0) {
            layers[top] = null;
        }
        while (--top >= 0 && layers[top] == null) {
        }
        if (top >= 0) {
            GameRenderer.setScreen(layers[top]);
        } else {
            GameRenderer.setScreen(SceneManager.getInstance());
        }
    }
}
