package app.game;

/**
 * A building that walks: it counts its moves.
 */
public class Avatar extends Building {
    public static int valueM;
    public int moveCount;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
