package app.game;

/** Holds static state that the Static registry (index 44) resets. */
public final class Orb {
    public static Orb value3;

    public static void cinitclone() {}
}
