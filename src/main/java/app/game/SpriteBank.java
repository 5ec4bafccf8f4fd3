package app.game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's images by id (/bank/ID.png) and the entries of /bank.txt: joints (J anchorX),
 * poses (P id linkId, then part, offsetX and offsetY for each of 15 parts), items (I id icon)
 * and icon regions of the sheets (R x y width height sheet).
 */
public final class SpriteBank {
    // Older fields that only the Static registry names.
    public static int valueB, valueC, valueD, value6, valueE2, valueF2;
    public static Layer[] value3;
    public static Entry[] value4;
    public static Vector value5, valueF, valueB3, valueC2, valueD3, valueE3;
    public static Hashtable value7, valueB4, valueC3;
    public static String value8, valueB5;

    public static Joint[] joints;
    public static Hashtable units;
    public static Hashtable images;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public static void cinitclone() {
        images = new Hashtable();
        units = new Hashtable();
        Vector jointList = new Vector();
        Vector regionList = new Vector();
        int[][] rows = readTable("/bank.txt");
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            switch (r[0]) {
            case 'J':
                Joint joint = new Joint();
                joint.anchorX = r[1];
                jointList.addElement(joint);
                break;
            case 'P':
                Pose pose = new Pose();
                pose.id = (short) r[1];
                pose.linkId = (short) r[2];
                int parts = (r.length - 3) / 3;
                pose.partIds = new short[parts];
                pose.offsetX = new int[parts];
                pose.offsetY = new int[parts];
                for (int p = 0; p < parts; p++) {
                    pose.partIds[p] = (short) r[3 + p * 3];
                    pose.offsetX[p] = r[4 + p * 3];
                    pose.offsetY[p] = r[5 + p * 3];
                }
                units.put(new Integer(pose.id), pose);
                break;
            case 'I':
                units.put(new Integer(r[1]), new WeaponItem((short) r[1], r[2]));
                break;
            case 'R':
                ImageRegion region = new ImageRegion();
                region.x = r[1];
                region.y = r[2];
                region.width = r[3];
                region.height = r[4];
                region.imageIndex = r[5];
                regionList.addElement(region);
                break;
            }
        }
        joints = new Joint[jointList.size()];
        jointList.copyInto(joints);
        ItemCatalog.iconRegions = new ImageRegion[regionList.size()];
        regionList.copyInto(ItemCatalog.iconRegions);
    }

    /** The image of the id; its id is -1 when the bank has no such image. */
    public static FrameImage get(short id) {
        Integer key = new Integer(id);
        FrameImage frame = (FrameImage) images.get(key);
        if (frame == null) {
            frame = new FrameImage();
            try {
                frame.image = Image.createImage("/bank/" + id + ".png");
                frame.id = id;
                frame.width = frame.image.getWidth();
                frame.height = frame.image.getHeight();
            } catch (IOException e) {
                frame.id = -1;
            }
            images.put(key, frame);
        }
        return frame;
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        FrameImage frame = get((short) id);
        if (frame.id != -1) {
            g.drawImage(frame.image, x, y, anchor);
        }
    }

    public static Unit2 getUnit(short id) {
        return (Unit2) units.get(new Integer(id));
    }

    /** The pose a sprite takes for an action. */
    public static Unit2 getUnit(short spriteId, int action) {
        return getUnit((short) (spriteId * 100 + action));
    }

    /** The rows of a text table: '#' starts a comment, a row starts with a letter, then numbers. */
    static int[][] readTable(String name) {
        StringBuffer text = new StringBuffer();
        try {
            InputStream in = SpriteBank.class.getResourceAsStream(name);
            int c;
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(name);
        }
        Vector rows = new Vector();
        Vector row = new Vector();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '#') {
                while (i < text.length() && text.charAt(i) != '\n') {
                    i++;
                }
            } else if (c == '\n') {
                endRow(rows, row);
                row = new Vector();
                i++;
            } else if (c <= ' ') {
                i++;
            } else {
                int start = i;
                while (i < text.length() && text.charAt(i) > ' ') {
                    i++;
                }
                String word = text.toString().substring(start, i);
                row.addElement(new Integer(row.isEmpty() ? word.charAt(0) : Integer.parseInt(word)));
            }
        }
        endRow(rows, row);
        int[][] table = new int[rows.size()][];
        rows.copyInto(table);
        return table;
    }

    private static void endRow(Vector rows, Vector row) {
        if (!row.isEmpty()) {
            int[] values = new int[row.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = ((Integer) row.elementAt(i)).intValue();
            }
            rows.addElement(values);
        }
    }
}
