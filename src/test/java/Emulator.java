import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MenuMidlet in MicroEmulator, headless and in this JVM, and waits
 * for its screens.
 */
public final class Emulator {
    /**
     * Start the MIDlet and wait until it shows its first screen.
     * @param rms "memory", or "file" for a store that outlives the start
     * @return the started MIDlet
     */
    public static MenuMidlet start(String rms) throws Exception {
        final Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "MenuMidlet"});
        for (int i = 0; i < 100; ++i) {
            final Object midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet instanceof MenuMidlet && midlet != before && current() != null) {
                return (MenuMidlet) midlet;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("MenuMidlet did not start");
    }

    public static MenuMidlet start() throws Exception {
        return start("memory");
    }

    /** Screen on the display now */
    public static Displayable current() {
        return MenuMidlet.display == null ? null : MenuMidlet.display.getCurrent();
    }

    /** Let the emulator's threads act on what the test did. */
    public static void settle() throws InterruptedException {
        Thread.sleep(200);
    }
}
