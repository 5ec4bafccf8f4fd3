package app.game;

import java.io.IOException;

/**
 * Records a finished level on the server by the ids of its first two slots.
 */
public final class ScoreTable {
    private static ScoreTable instance = new ScoreTable();

    public static ScoreTable getInstance() {
        return instance;
    }

    public final void record(int first, int second) {
        Packet p = new Packet(Network.SCORE);
        try {
            p.output.writeInt(first);
            p.output.writeInt(second);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
