package app.game;

/**
 * A moving token: a board gem, a star, burst or popup on the duel board, a projectile in the
 * placement round, or a weather particle (kept in tenths of a pixel).
 */
public final class Gem {
    public static Gem value5;
    public int x;
    public int y;
    public short targetX;
    public short targetY;
    public int speed;
    public short amount;
    public short life;
    public int frame;
    public short kind;
    public int counter;
    public byte state;
    public int dx;
    public boolean falling;
    public boolean marked;
    public short token;
    public short turnRate;
    public int angle;
    public int heading;
    public byte spin;
    public int layer;
    public int cycle;
    public int drift;
    public int ticks;
    public SplashMotion motion;

    static {
        Static.regClass(70);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Gem() {
    }

    public Gem(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** A board cell at its home position, where a swap eases it back to. */
    public Gem(int x, int y, byte token) {
        this(x, y);
        this.token = token;
        targetX = (short) x;
        targetY = (short) y;
    }
}
