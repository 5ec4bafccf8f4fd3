package app.game;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test support: MicroEmulator's device, in this JVM, with no window (surefire sets
 * java.awt.headless=true). It goes through org.microemu.app.Headless.main, which builds
 * a Common on a no-UI context, creates the device (Common.initParams) and starts a MIDlet
 * (Common.initMIDlet), with the flags run.sh gives. Common calls System.exit only for
 * --help, -Xautotest and --quit (when a MIDlet is destroyed): never passed here, so a
 * MIDlet's notifyDestroyed() just brings up MicroEmulator's launcher and the JVM goes on.
 */
public final class Emulator {

    private static boolean up;

    private Emulator() {
    }

    /** Brings the device up once per JVM; then lcdui Image, Font and Graphics work. */
    public static synchronized void init() {
        if (!up) {
            // with no MIDlet class, Headless starts MicroEmulator's own launcher MIDlet
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320"});
            up = true;
        }
    }

    /**
     * Starts midletClass in this JVM as Headless does (a MIDlet started before is destroyed)
     * and returns the current MIDlet: the new one, or MicroEmulator's launcher if its
     * startApp threw (MicroEmulator logs the error and throws nothing). jadLines are its app
     * properties, e.g. "Game-Server: 127.0.0.1:7070", which MIDlet.getAppProperty reads.
     */
    public static synchronized MIDlet start(String midletClass, String[] jadLines) throws IOException {
        File jad = File.createTempFile("test", ".jad");
        jad.deleteOnExit();
        FileWriter w = new FileWriter(jad);
        for (int i = 0; i < jadLines.length; i++) {
            w.write(jadLines[i] + "\n");
        }
        w.close();
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                "--propertiesjad", jad.getPath(), midletClass});
        up = true;
        return MIDletBridge.getCurrentMIDlet();
    }
}
