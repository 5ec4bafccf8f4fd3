/*
 * Loads two text tables into static lookups: /bank.txt gives joints, poses, weapon items and item
 * icon regions, then /city.txt, parsed by loadCity, gives templates, locked types, shop entries,
 * sprites, parts, map objects, map rows and atlas regions. Both go through readTable, which turns
 * each line into an int array led by its letter's code. Images load lazily by id and are cached,
 * failed loads included.
 */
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
    // Fields that only the Static registry names.
    public static int valueB, valueC, valueD, value6, valueE2, valueF2;
    public static Layer[] value3;
    public static Entry[] value4;
    public static Vector value5, valueF, valueB3, valueC2, valueD3, valueE3;
    public static Hashtable value7, valueB4, valueC3;
    public static String value8, valueB5;

    public static Joint[] joints;
    public static Hashtable units;
    /**
     * Integer id to FrameImage, failed loads included, so a missing file is tried only once.
     */
    public static Hashtable images;

    static {
        Static.regClass(66);
        // cinitclone can be called again later; it rebuilds every table from the resources and
        // empties the image cache.
        cinitclone();
    }

    public static void cinitclone() {
        images = new Hashtable();
        units = new Hashtable();
        Vector jointList = new Vector();
        Vector regionList = new Vector();
        // Each row's first value is its letter's char code, which the cases below compare against;
        // rows with any other letter are ignored.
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
                // After letter, id and linkId the values come in triples: a row of 48 values gives
                // (48 - 3) / 3 = 15 parts, and an incomplete last triple is dropped.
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
                // Items share the units table with poses, so an id used by both kinds keeps
                // whichever row comes later.
                units.put(new Integer(r[1]), new WeaponItem((short) r[1], r[2]));
                break;
            case 'R':
                regionList.addElement(region(r));
                break;
            }
        }
        joints = new Joint[jointList.size()];
        jointList.copyInto(joints);
        // Bank R rows feed the item icon regions; the city's R rows go to SpriteAtlas.regions
        // instead.
        ItemCatalog.iconRegions = new ImageRegion[regionList.size()];
        regionList.copyInto(ItemCatalog.iconRegions);
        // Must stay after the loop: loadCity looks up each shop item's unit, which needs units
        // filled.
        loadCity();
    }

    /** The image of the id; its id is -1 when the bank has no such image. */
    public static FrameImage get(short id) {
        Integer key = new Integer(id);
        FrameImage frame = (FrameImage) images.get(key);
        // A cache miss loads the image once and stores the result whether or not the load worked.
        if (frame == null) {
            frame = new FrameImage();
            try {
                frame.image = Image.createImage("/bank/" + id + ".png");
                frame.id = id;
                frame.width = frame.image.getWidth();
                frame.height = frame.image.getHeight();
            } catch (IOException e) {
                // Image.createImage throws IOException when the resource is absent or unreadable;
                // the entry then keeps id -1 and no image.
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

    public static BankUnit getUnit(short id) {
        return (BankUnit) units.get(new Integer(id));
    }

    /** The pose a sprite takes for an action. */
    public static BankUnit getUnit(short spriteId, int action) {
        // Pose ids are spriteId * 100 + action, e.g. sprite 3 with action 2 is 302; the result is
        // cast to short.
        return getUnit((short) (spriteId * 100 + action));
    }

    /** The rows of a text table: '#' starts a comment, a row starts with a letter, then numbers. */
    static int[][] readTable(String name) {
        StringBuffer read = new StringBuffer();
        try {
            // Reads byte by byte, each byte becoming one char, so the table is read as single-byte
            // text.
            InputStream in = SpriteBank.class.getResourceAsStream(name);
            int c;
            while ((c = in.read()) != -1) {
                read.append((char) c);
            }
            in.close();
        } catch (IOException e) {
            // A read failure stops loading with a RuntimeException carrying the resource name.
            throw new RuntimeException(name);
        }
        String text = read.toString();
        Vector rows = new Vector();
        Vector row = new Vector();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // The skip stops at the newline without consuming it, so the next pass still ends the
            // row.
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
                String word = text.substring(start, i);
                // A row's first word gives only its first char's code; later words must be decimal
                // ints or parseInt throws, e.g. R 0 0 16 16 1 becomes {'R', 0, 0, 16, 16, 1}.
                row.addElement(new Integer(row.isEmpty() ? word.charAt(0) : Integer.parseInt(word)));
            }
        }
        endRow(rows, row);
        int[][] table = new int[rows.size()][];
        rows.copyInto(table);
        return table;
    }

    /** An R row: x y width height sheet. */
    private static ImageRegion region(int[] r) {
        ImageRegion region = new ImageRegion();
        region.x = r[1];
        region.y = r[2];
        region.width = r[3];
        region.height = r[4];
        region.imageIndex = r[5];
        return region;
    }

    private static void endRow(Vector rows, Vector row) {
        // Blank and comment-only lines leave an empty row, which is dropped here.
        if (!row.isEmpty()) {
            int[] values = new int[row.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = ((Integer) row.elementAt(i)).intValue();
            }
            rows.addElement(values);
        }
    }

    // The city's and the items' tables (/city.txt, format in its comments).
    public static SpritePart[] parts;
    /** The shop's entries (Actors) and, at each entry's iconIndex, the item it sells. */
    public static Vector shop;
    /**
     * icons[i] is the unit of the i-th shop entry's item, null when the bank has none.
     */
    public static BankUnit[] icons;
    /** The building types (BuildingType) and the rows of the maps (M). */
    public static Vector buildingTypes, mapRows;
    private static Hashtable templates, sprites, mapObjects;
    private static Vector lockedTypes;

    /**
     * Rebuilds every city table from scratch; it reads units, so the bank rows must already be
     * loaded.
     */
    static void loadCity() {
        templates = new Hashtable();
        sprites = new Hashtable();
        mapObjects = new Hashtable();
        lockedTypes = new Vector();
        shop = new Vector();
        SpriteBank.buildingTypes = new Vector();
        SpriteBank.mapRows = new Vector();
        Vector regionList = new Vector();
        Vector partList = new Vector();
        int[][] rows = readTable("/city.txt");
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            // The key is the row's first number, or 0 for a row with only its letter.
            Integer key = new Integer(r.length > 1 ? r[1] : 0);
            switch (r[0]) {
            case 'T':
                ItemTemplate template = new ItemTemplate();
                template.id = (short) r[1];
                template.type = r[2];
                template.category = r[3];
                templates.put(key, template);
                break;
            case 'L':
                // A locked type is kept only as its key; isLocked tests membership.
                lockedTypes.addElement(key);
                break;
            case 'A':
                Actor entry = new Actor();
                entry.id = r[1];
                entry.itemId = r[2];
                entry.prices = new int[] { r[3] };
                // iconIndex is the entry's position in shop, which is also its index in icons.
                entry.iconIndex = shop.size();
                entry.description = new ItemInfo(r[2]).name;
                shop.addElement(entry);
                break;
            case 'R':
                regionList.addElement(region(r));
                break;
            case 'B':
                BuildingType type = new BuildingType();
                type.typeId = r[1];
                type.iconId = r[2];
                // No break: a B row also builds the F sprite below under the same key, so it needs
                // an F row's seven values.
                SpriteBank.buildingTypes.addElement(type);
                // a building type is also a sprite
            case 'F':
                Sprite sprite = new Sprite();
                sprite.width = (short) r[3];
                sprite.height = (short) r[4];
                sprite.frames = new short[] { (short) r[5], (short) r[6] };
                sprites.put(key, sprite);
                break;
            case 'S':
                SpritePart part = new SpritePart();
                part.imageId = (short) r[1];
                part.srcX = r[2];
                part.srcY = r[3];
                part.width = r[4];
                part.height = r[5];
                partList.addElement(part);
                break;
            case 'O':
            case 'C':
                MapObject object = new MapObject();
                object.spriteId = (short) r[2];
                object.offsetX = r[3];
                object.offsetY = r[4];
                (r[0] == 'O' ? mapObjects : MapData.cache).put(key, object);
                break;
            case 'M':
                // M rows are kept whole, letter code at index 0 included.
                SpriteBank.mapRows.addElement(r);
                break;
            }
        }
        SpriteAtlas.regions = new ImageRegion[regionList.size()];
        regionList.copyInto(SpriteAtlas.regions);
        parts = new SpritePart[partList.size()];
        partList.copyInto(parts);
        icons = new BankUnit[shop.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = getUnit((short) ((Actor) shop.elementAt(i)).itemId);
        }
    }

    /** The template of an item id, or null for an item the table lacks. */
    public static ItemTemplate getTemplate(int itemId) {
        return (ItemTemplate) templates.get(new Integer(itemId));
    }

    public static boolean isLocked(int type) {
        return lockedTypes.contains(new Integer(type));
    }

    /** A city sprite: its size in tiles and its frames. */
    public static Sprite getFootprint(short spriteId) {
        return (Sprite) sprites.get(new Integer(spriteId));
    }

    public static MapObject getMapObject(short id) {
        return (MapObject) mapObjects.get(new Integer(id));
    }

    /** Draws a region of the city's sheet. */
    public static void drawIcon(Graphics g, int region, int x, int y, int anchor) {
        // Regions are stored unscaled: at scale 2 a 16x16 region at 8,4 reads 32x32 pixels from
        // 16,8; transform 0 draws it unrotated.
        ImageRegion r = SpriteAtlas.regions[region];
        int s = GameCanvas.scale;
        g.drawRegion(SpriteAtlas.images[r.imageIndex], r.x * s, r.y * s, r.width * s, r.height * s, 0, x, y, anchor);
    }

    /** The unit of an id, or the one its linkId names instead; an item the bank lacks stands for itself. */
    public static BankUnit findUnit(short id) {
        BankUnit unit = getUnit(id);
        if (unit == null) {
            return new Item(id);
        }
        // Follows linkId one step only; the result is null if linkId names no unit.
        return unit.linkId != -1 ? getUnit(unit.linkId) : unit;
    }
}
