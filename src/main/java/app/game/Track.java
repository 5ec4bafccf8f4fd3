package app.game;

/** Holds static state that the Static registry (index 31) resets. */
public final class Track {
    public static Track value14;
    public static Gauge value16;

    public static void cinitclone() {}
}
