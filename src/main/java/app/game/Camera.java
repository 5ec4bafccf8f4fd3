package app.game;

/**
 * The view's top-left corner in the world; it eases toward its target and can shake.
 */
public final class Camera {
    public static Camera instance;
    public static int shakeTime;
    public static int targetX;
    public static boolean value6;
    public static boolean valueB3;
    public int x;
    public int y;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Camera();
    }

    public static Camera getInstance() {
        return instance;
    }

    public static void shake(int frames) {
        shakeTime = frames;
    }

    public static void scrollTo(int x) {
        targetX = x;
    }

    /** One frame: eases x toward the target, then jitters while shaking. */
    public final void update() {
        x += (targetX - x) / 4;
        if (shakeTime > 0) {
            shakeTime--;
            x += (shakeTime & 1) == 0 ? 2 : -2;
        }
    }
}
