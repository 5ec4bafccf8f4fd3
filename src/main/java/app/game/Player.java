package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A player: in the world (status, facing, items), in a room (exp, seat values) and in a duel
 * (the bars, the pose and the attack run toward another seat).
 */
public final class Player extends Settings {
    public static final int defaultHp = 100;
    public static SpriteLoader value11;
    public static byte[][] value12;
    public static byte[] value13;

    /** 0 idle; 2 and 13 are the two casting poses. */
    public int status;
    /** 0 faces right. */
    public int facing;
    public int yOffset;
    public int height = 40;
    public Vector items = new Vector();
    public byte team;
    public byte health;
    public short score;
    public int money;
    public int exp;
    public int expToLevel = 100;
    public int[] slots = { -1, -1 };
    public int badgeFrame;
    public int primaryBonus, primaryPercent, secondaryBonus, secondaryPercent;
    public int[] values = new int[1];
    public int points;
    public int hp, maxHp;
    public int anchorX, anchorY;
    public int pose, restPose, pose2;
    public int animTime;
    public int moveState;
    public boolean flag, hit;
    public int hpShown, hpDelta, maxMana, manaShown, manaDelta, pending, delay, damage;
    private byte state;
    private byte anim;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Player() {
        id = -1;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void addItem(Item item) {
        items.addElement(item);
    }

    public final void stopMoving() {
        anchorX = x;
        anchorY = y;
    }

    public final void setExp(int exp) {
        this.exp = exp;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setStat(int value) {
        values[0] = value;
    }

    public final void setPosition(int x, int y) {
        this.x = anchorX = x;
        this.y = anchorY = y;
    }

    public final void setState(byte state) {
        this.state = state;
        animTime = 0;
    }

    public final void setAnim(byte anim) {
        this.anim = anim;
    }

    public final void play(int anim) {
        this.anim = (byte) anim;
        animTime = 0;
    }

    public final void setPose(int pose) {
        this.pose = pose;
    }

    /** Starts a run toward a point; update moves the player there. */
    public final void moveTo(int x, int y) {
        anchorX = x;
        anchorY = y;
    }

    /** Clears what a duel left on the player. */
    public final void reset() {
        hpShown = hpDelta = manaShown = manaDelta = pending = delay = damage = 0;
        moveState = 0;
        pose2 = 0;
        flag = hit = false;
    }

    /** One frame: steps toward the anchor. */
    public final void update() {
        x += step(anchorX - x);
        y += step(anchorY - y);
        animTime++;
        if (anim == 20 && animTime > 10) {
            hit = false;
        }
    }

    private static int step(int distance) {
        int step = distance / 4;
        return step != 0 ? step : distance;
    }

    /** Draws the figure standing on x, y; mirrored faces left. */
    public final void drawAvatar(Graphics g, int x, int y, boolean mirrored) {
        int s = GameCanvas.scale;
        g.setColor(hit && animTime % 4 < 2 ? 0xFF3030 : team == 1 ? 0x3080FF : state == 0 ? 0xF0C040 : 0x40D040);
        g.fillRect(x - 6 * s, y - height * s + 12 * s, 12 * s, height * s - 12 * s);
        g.fillArc(x - 6 * s, y - height * s, 12 * s, 12 * s, 0, 360);
        g.setColor(0);
        g.fillRect(x + (mirrored ? -4 : 2) * s, y - height * s + 4 * s, 2 * s, 2 * s);
        if (name != null) {
            GameRenderer.smallFont.drawString(g, name, x, y - height * s - GameCanvas.smallFontHeight, 2);
        }
    }
}
