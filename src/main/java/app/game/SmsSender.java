/*
 * Sends one text message to the given address through the wireless messaging API, and is meant to
 * run on its own thread. The connection is closed whether or not the send succeeds. Any exception,
 * including one from open, shows the failure text instead of the sent text.
 */
package app.game;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/** Sends a text message on a background thread. Notifies on success or failure. */
public final class SmsSender implements Runnable
{
    private final String address;
    private final String text;

    SmsSender(String address, String text)
    {
        this.address = address;
        this.text = text;
    }

    public void run()
    {
        try
        {
            MessageConnection conn = (MessageConnection) Connector
                    .open(this.address);
            try
            {
                TextMessage msg = (TextMessage) conn.newMessage("text");
                // The same address string both opens the connection and names the destination.
                msg.setAddress(this.address);
                msg.setPayloadText(this.text);
                conn.send(msg);
            }
            finally
            {
                conn.close();
            }
            GameRenderer.showMessage(TextIds.sentText);
        }
        catch (Exception e)
        {
            GameRenderer.showMessage(TextIds.sendFailedText);
        }
    }

}
