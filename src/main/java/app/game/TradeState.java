package app.game;

/**
 * Whether a trade is under way, and its stage.
 */
public final class TradeState {
    public static boolean active;
    public static int stage;
}
