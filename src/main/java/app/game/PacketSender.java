/*
 * Polling loop that drains the shared queue, in order, into Connection.send while the owner
 * connection is running. While the owner is not connected, packets stay queued and the loop sleeps
 * 10 ms per check. An IOException from a send ends the thread.
 */
package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * Background thread that hands queued packets to the connection while it is running.
 */
public final class PacketSender implements Runnable
{
    /**
     * Packets are taken from the front, so they go out in the order they were queued.
     */
    final Vector queue;
    private Connection owner;

    public PacketSender(Connection owner)
    {
        this.owner = owner;
        this.queue = new Vector();
    }

    public void run()
    {
        try
        {
            while (owner.running)
            {
                if (!owner.connected)
                {
                    try
                    {
                        Thread.sleep(10L);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    continue;
                }

                // Sends everything queued before sleeping again, so a burst goes out in one pass.
                while (queue.size() > 0)
                {
                    Packet packet = (Packet) queue.elementAt(0);
                    queue.removeElementAt(0);
                    Connection.send(owner, packet);
                }

                try
                {
                    Thread.sleep(10L);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

}
