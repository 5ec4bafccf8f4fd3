/*
 * Runs SmsSender against a non-sms address and expects nothing sent and a failed-send button shown
 * first.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** SmsSender's notice when the message cannot leave. */
public class SmsTest {

    @Test
    public void aMessageThatCannotBeSentShowsTheFailedNotice() {
        Emulator.init();
        GameRenderer.messages.removeAllElements();
        // The sent list is static and shared across tests, so counts are compared rather than
        // expecting zero.
        int sent = org.microemu.cldc.sms.Connection.sent.size();
        new SmsSender("nowhere://5550", "hi").run();
        assertEquals(sent, org.microemu.cldc.sms.Connection.sent.size());
        assertEquals(TextIds.sendFailedText, ((Button) GameRenderer.messages.elementAt(0)).label);
    }
}
