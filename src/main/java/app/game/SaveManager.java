/*
 * Writes the city's buildings into one SAVE packet and queues it on the network: a byte count,
 * then for each building its short sprite id and its tile column and row as bytes.
 */
package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * Saves the city on the server: the count of buildings, then each one's type and tile.
 */
public final class SaveManager {
    private static SaveManager instance = new SaveManager();

    public static SaveManager getInstance() {
        return instance;
    }

    public final void save() {
        Packet p = new Packet(Network.SAVE);
        Vector buildings = City.getInstance().buildings;
        try {
            // writeByte keeps only the low 8 bits, so 256 buildings would be written as 0.
            p.output.writeByte(buildings.size());
            for (int i = 0; i < buildings.size(); i++) {
                Building b = (Building) buildings.elementAt(i);
                p.output.writeShort(b.spriteId);
                p.output.writeByte(b.x / CityScreen.TILE);
                p.output.writeByte(b.y / CityScreen.TILE);
            }
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
