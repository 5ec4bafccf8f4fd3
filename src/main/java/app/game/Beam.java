package app.game;

/** Holds static state that the Static registry (index 45) resets. */
public final class Beam {
    public static Beam value3;
    public static int valueB;
    public static int valueC;
    public static int valueD;
    public static int valueE;
    public static int valueF;
    public static int valueM;
    public static int valueN;
    public static int valueO;

    public static void cinitclone() {}
}
