package app.game;

/** Holds static state that the Static registry (index 25) resets. */
public final class Ranking {
    public static Ranking value14;
    public static int valueL;

    public static void cinitclone() {}
}
