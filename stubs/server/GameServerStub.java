/*
 * Stand-in for the online game's server, which this machine lacks.
 * It holds no game rules and answers nothing of its own: it plays a scenario
 * file to the client and logs every packet both ways.
 *
 * Run (JDK only):  java stubs/server/GameServerStub.java PORT SCENARIO
 * Listens on 127.0.0.1:PORT, one client at a time; after a disconnect it accepts
 * the next client and plays the scenario again from the top.
 *
 * Wire format, both ways (big-endian, as DataOutputStream writes):
 *   byte command (signed), unsigned short length, length payload bytes.
 *
 * Scenario: one step per line; blank lines and lines starting with # are skipped.
 *   wait MS                  pause MS milliseconds
 *   expect CMD               block until the client sends a packet with command CMD
 *                            (packets the client sent earlier and not yet matched count;
 *                            others are skipped, all are logged)
 *   send CMD FIELD...        send one packet; the payload is the fields, in order:
 *     byte N | short N | int N | long N | bool true|false
 *     utf "text"             DataOutputStream.writeUTF (short length + modified UTF-8);
 *                            inside quotes \" is a quote and \\ a backslash
 *     bytes HEX              raw bytes, e.g. bytes 00ff10
 *     file PATH              raw bytes of a file (PATH relative to the scenario file)
 *     len16 file PATH        short length, then the file's bytes (an image as the client reads it)
 * Example:
 *   wait 500
 *   send 51 int 7 utf "Ann" byte 0 short 10 short 20 byte 1 byte 0 short 0
 *   expect 49
 *
 * Log (stdout): "<- CMD [LEN] HEX" for a client packet, "-> CMD [LEN] HEX" for a sent one.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class GameServerStub {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java GameServerStub.java PORT SCENARIO");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path scenario = Paths.get(args[1]).toAbsolutePath();
        load(scenario); // fail at start on a bad scenario
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        log("listening on 127.0.0.1:" + port + ", scenario " + scenario);
        while (true) {
            try (Socket client = server.accept()) {
                log("client connected " + client.getRemoteSocketAddress());
                play(client, load(scenario));
            } catch (Exception e) {
                log("connection ended: " + e);
            }
            log("waiting for the next client");
        }
    }

    /** A step: wait (cmd unused, ms), expect (cmd) or send (cmd, payload). */
    static class Step {
        String kind; int cmd; long ms; byte[] payload;
    }

    static final Object EOF = new Object();

    static void play(Socket client, List<Step> steps) throws Exception {
        DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    byte cmd = in.readByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    log("<- " + cmd + " [" + payload.length + "] " + hex(payload));
                    received.add((int) cmd);
                }
            } catch (IOException e) {
                log("client disconnected");
            }
            received.add(EOF);
        });
        reader.setDaemon(true);
        reader.start();
        for (Step s : steps) {
            if (!reader.isAlive()) return;
            if (s.kind.equals("wait")) {
                Thread.sleep(s.ms);
            } else if (s.kind.equals("expect")) {
                log("expecting " + s.cmd);
                Object c;
                while ((c = received.take()) != EOF && (Integer) c != s.cmd) { }
                if (c == EOF) return;
            } else {
                log("-> " + s.cmd + " [" + s.payload.length + "] " + hex(s.payload));
                out.writeByte(s.cmd);
                out.writeShort(s.payload.length);
                out.write(s.payload);
                out.flush();
            }
        }
        log("scenario done; logging until the client disconnects");
        reader.join();
    }

    static List<Step> load(Path scenario) throws IOException {
        List<Step> steps = new ArrayList<>();
        int n = 0;
        for (String line : Files.readAllLines(scenario)) {
            n++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            List<String> t = tokens(line);
            Step s = new Step();
            s.kind = t.get(0);
            try {
                if (s.kind.equals("wait")) {
                    s.ms = Long.parseLong(t.get(1));
                } else if (s.kind.equals("expect")) {
                    s.cmd = Byte.parseByte(t.get(1));
                } else if (s.kind.equals("send")) {
                    s.cmd = Byte.parseByte(t.get(1));
                    s.payload = payload(t.subList(2, t.size()), scenario.getParent());
                    if (s.payload.length > 0xFFFF) throw new IOException("payload over 65535 bytes");
                } else {
                    throw new IOException("unknown step " + s.kind);
                }
            } catch (IOException | RuntimeException e) {
                throw new IOException(scenario + ":" + n + ": " + e.getMessage() + ": " + line, e);
            }
            steps.add(s);
        }
        return steps;
    }

    static byte[] payload(List<String> f, Path dir) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        for (int i = 0; i < f.size(); i += 2) {
            String type = f.get(i), v = f.get(i + 1);
            switch (type) {
                case "byte": out.writeByte(Integer.parseInt(v)); break;
                case "short": out.writeShort(Integer.parseInt(v)); break;
                case "int": out.writeInt(Integer.parseInt(v)); break;
                case "long": out.writeLong(Long.parseLong(v)); break;
                case "bool": out.writeBoolean(Boolean.parseBoolean(v)); break;
                case "utf": out.writeUTF(v); break;
                case "bytes":
                    for (int k = 0; k < v.length(); k += 2) out.writeByte(Integer.parseInt(v.substring(k, k + 2), 16));
                    break;
                case "file": out.write(Files.readAllBytes(dir.resolve(v))); break;
                case "len16": // len16 file PATH: three tokens
                    if (!v.equals("file")) throw new IOException("len16 takes: file PATH");
                    byte[] b = Files.readAllBytes(dir.resolve(f.get(i + 2)));
                    out.writeShort(b.length);
                    out.write(b);
                    i++;
                    break;
                default: throw new IOException("unknown field type " + type);
            }
        }
        return buf.toByteArray();
    }

    /** Splits on spaces; "quoted text" is one token (\" and \\ inside). */
    static List<String> tokens(String line) {
        List<String> t = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (c == ' ' || c == '\t') { i++; continue; }
            StringBuilder sb = new StringBuilder();
            if (c == '"') {
                for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
                    if (line.charAt(i) == '\\') i++;
                    sb.append(line.charAt(i));
                }
                i++;
            } else {
                for (; i < line.length() && line.charAt(i) != ' ' && line.charAt(i) != '\t'; i++) sb.append(line.charAt(i));
            }
            t.add(sb.toString());
        }
        return t;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static synchronized void log(String s) {
        System.out.println(s);
        System.out.flush();
    }
}
