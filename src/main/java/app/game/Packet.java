package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame of the protocol, both ways: a signed command byte, an unsigned 16-bit payload
 * length, then the payload. A read packet has input; a packet to send is written to output.
 */
public final class Packet {
    public byte command;
    public DataInputStream input;
    public DataOutputStream output;
    private ByteArrayOutputStream body;

    public Packet(byte command) {
        this.command = command;
        body = new ByteArrayOutputStream();
        output = new DataOutputStream(body);
    }

    public Packet(byte command, byte[] payload) {
        this.command = command;
        input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public final byte[] payload() {
        return body.toByteArray();
    }
}
