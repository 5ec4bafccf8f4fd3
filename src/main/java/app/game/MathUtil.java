package app.game;

import java.util.Random;

/**
 * Integer maths: angles in degrees, sine and cosine scaled by 1024.
 */
public final class MathUtil {
    public static Random rnd;
    /** sin of 0..90 degrees times 1024. */
    public static short[] sinTable;
    public static short[] valueB;
    public static int[] value5;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public static void cinitclone() {
        rnd = new Random();
        sinTable = new short[91];
        for (int i = 0; i <= 90; i++) {
            sinTable[i] = (short) (Math.sin(Math.toRadians(i)) * 1024 + 0.5);
        }
    }

    /** 0 to n - 1; 0 when n is not positive. */
    public static int random(int n) {
        return n > 0 ? (rnd.nextInt() & 0x7FFFFFFF) % n : 0;
    }

    /** from to to, both included. */
    public static int range(int from, int to) {
        return from + random(to - from + 1);
    }

    public static int abs(int n) {
        return n < 0 ? -n : n;
    }

    /** The angle into 0..359. */
    public static int normalize(int angle) {
        angle %= 360;
        return angle < 0 ? angle + 360 : angle;
    }

    public static int sin(int angle) {
        angle = normalize(angle);
        if (angle <= 90) {
            return sinTable[angle];
        }
        if (angle <= 180) {
            return sinTable[180 - angle];
        }
        if (angle <= 270) {
            return -sinTable[angle - 180];
        }
        return -sinTable[360 - angle];
    }

    public static int cos(int angle) {
        return sin(angle + 90);
    }

    /** The direction of (dx, dy) in degrees, 0 along +x and 90 along +y. */
    public static int angle(int dx, int dy) {
        int ax = abs(dx);
        int ay = abs(dy);
        int a = 0;
        while (a < 90 && sinTable[a] * ax < sinTable[90 - a] * ay) {
            a++;
        }
        if (dx < 0) {
            a = 180 - a;
        }
        return normalize(dy < 0 ? -a : a);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        long dx = x2 - x1;
        long dy = y2 - y1;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }
}
