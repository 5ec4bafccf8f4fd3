package app.game;

/**
 * An entry of the inventory or a shop.
 */
public final class Actor {
    /** The pose of the seat on the right, facing left. */
    public static final int mirroredPose = 1;
    public int id;
    public int itemId;
    public int amount;
    public String description;
    public int iconIndex;
    public int[] prices;
}
