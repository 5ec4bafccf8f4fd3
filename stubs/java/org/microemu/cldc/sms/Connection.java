/*
 * Stand-in for the SMS network (a device this machine lacks).
 * It shadows the class of the same name in microemu-jsr-120 2.0.3, whose open()
 * returns null: target/classes comes first on the class path. MicroEmulator's
 * Connector.open("sms://...") loads org.microemu.cldc.sms.Connection and calls
 * open(name). send() records the message: it prints "SMS to ADDRESS: TEXT" and
 * appends that line to the static list sent, which tests can read.
 */
package org.microemu.cldc.sms;

import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    /** Every message sent, as "SMS to ADDRESS: TEXT". */
    public static final Vector sent = new Vector();

    private String address;

    public javax.microedition.io.Connection open(String name) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        Text m = new Text();
        m.setAddress(address);
        return m;
    }

    public void send(Message msg) {
        TextMessage m = (TextMessage) msg;
        String line = "SMS to " + m.getAddress() + ": " + m.getPayloadText();
        System.out.println(line);
        sent.addElement(line);
    }

    public int numberOfSegments(Message msg) {
        throw new UnsupportedOperationException("numberOfSegments");
    }

    public Message receive() {
        throw new UnsupportedOperationException("receive");
    }

    public void setMessageListener(MessageListener l) {
        throw new UnsupportedOperationException("setMessageListener");
    }

    public void close() {
    }

    static class Text implements TextMessage {
        private String address, text;

        public String getAddress() { return address; }
        public void setAddress(String a) { address = a; }
        public String getPayloadText() { return text; }
        public void setPayloadText(String t) { text = t; }
        public Date getTimestamp() { return null; }
    }
}
