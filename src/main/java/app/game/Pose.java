package app.game;

/**
 * A pose of a figure: for each part, the joint it hangs on and its offset.
 */
public final class Pose extends BankUnit {
    public short[] partIds;
    public int[] offsetX;
    public int[] offsetY;
}
