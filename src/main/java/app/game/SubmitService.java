/*
 * Writes the item name and then the note as two UTF strings into a SUBMIT packet, and queues it on
 * the shared Network. If a write fails, the exception is dropped and the packet is queued anyway.
 */
package app.game;

import java.io.IOException;

/**
 * Sends the market form: the item's name and the note.
 */
public final class SubmitService {
    private static SubmitService instance = new SubmitService();

    public static SubmitService getInstance() {
        return instance;
    }

    public final void submit(String item, String note) {
        Packet p = new Packet(Network.SUBMIT);
        try {
            p.output.writeUTF(item);
            p.output.writeUTF(note);
        } catch (IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
