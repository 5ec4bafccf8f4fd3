package app.game;

/** Holds static state that the Static registry (index 4) resets. */
public final class Bullet {
    public static Bullet value3;
    public static int valueI;
    public static int valueJ;
    public static int valueK;
    public static int valueL;
    public static int valueM;
    public static int valueN;
    public static int valueO;

    public static void cinitclone() {}
}
