import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MenuMidlet in MicroEmulator, headless and in this JVM, and reads
 * what it shows.
 */
public final class Emulator {
    /**
     * Start the MIDlet and wait until it shows its first screen.
     * @param rms "memory", or "file" for a record store that outlives the start
     * @return the started MIDlet
     */
    public static MenuMidlet start(String rms) throws Exception {
        final Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "MenuMidlet"});
        await(() -> MIDletBridge.getCurrentMIDlet() instanceof MenuMidlet
            && MIDletBridge.getCurrentMIDlet() != before && current() != null);
        return (MenuMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Screen on the display now */
    public static Displayable current() {
        return MenuMidlet.display == null ? null : MenuMidlet.display.getCurrent();
    }

    /** Wait up to five seconds for a condition. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Wait until the given screen is on the display. */
    public static void awaitCurrent(Displayable screen) throws InterruptedException {
        await(() -> current() == screen);
    }

    /** Wait for an alert and return its text. */
    public static String awaitAlert() throws InterruptedException {
        await(() -> current() instanceof AlertScreen);
        return ((AlertScreen) current()).getString();
    }

    /** The commands a screen offers. */
    public static List<Command> commands(Displayable screen) throws Exception {
        final Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        return new ArrayList<Command>((Vector<Command>) getCommands.invoke(screen));
    }

    /** The labels of the commands a screen offers, sorted. */
    public static List<String> labels(Displayable screen) throws Exception {
        final List<String> labels = new ArrayList<String>();
        for (Command c : commands(screen)) {
            labels.add(c.getLabel());
        }
        labels.sort(null);
        return labels;
    }

    /**
     * Run a task on the event thread, where the host runs keys, commands and
     * paints one at a time, and return its answer.
     */
    public static <T> T onEventThread(Callable<T> task) throws Exception {
        final FutureTask<T> future = new FutureTask<T>(task);
        MenuMidlet.display.callSerially(future);
        return future.get(5, TimeUnit.SECONDS);
    }

    /** Give a screen one of its commands on the event thread, as its soft key does. */
    public static void command(MenuCanvas screen, Command command) throws Exception {
        onEventThread(() -> {
            screen.dispatchCommand(command);
            return null;
        });
    }

    /** Press the key of a game action, such as Canvas.UP, on a canvas. */
    public static void press(MenuCanvas canvas, int action) throws Exception {
        onEventThread(() -> {
            canvas.keyPressed(canvas.getKeyCode(action));
            return null;
        });
    }
}
