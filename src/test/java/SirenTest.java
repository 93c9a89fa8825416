/*
 * Checks the siren screen, reached from the fare form by the siren command. Star starts a player,
 * and Pound leaves it alone while it plays. Stop sets both ready flags back and ends the timer
 * threads that restart the siren, after which Pound gets a new player. Sound is detected by the
 * speaker file growing past a wav header, and timers by counting threads named like those of
 * java.util.Timer.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

/**
 * The siren screen. The speaker's stand-in (stubs/asound.conf) writes what
 * is played to speaker-out.wav.
 */
public class SirenTest {
    private static final File SPEAKER = new File("speaker-out.wav");

    /** Wait until the speaker has played a clip: more than a wav header. */
    private static void awaitSound() throws InterruptedException {
        Emulator.await(() -> SPEAKER.length() > 44);
    }

    /** The running threads of java.util.Timer, which restart the siren. */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                ++count;
            }
        }
        return count;
    }

    @Test
    public void starPlaysTheSirenUntilStopAndBackReturnsToTheFare() throws Exception {
        final MenuMidlet midlet = Emulator.start("memory");
        final Field field = MenuMidlet.class.getDeclaredField("fareForm");
        field.setAccessible(true);
        final FormScreen fareForm = (FormScreen) field.get(midlet);
        Emulator.command(MenuMidlet.settingsForm, midlet.nextCommand);
        Emulator.command(fareForm, midlet.sirenCommand);
        final MenuMidlet.SirenCanvas siren = MenuMidlet.sirenScreen;
        Emulator.awaitCurrent(siren);

        // Removed so that awaitSound sees only what this press plays.
        SPEAKER.delete();
        // The thread count before any press, the level that Stop must bring it back to.
        final int timers = timerThreads();
        siren.keyPressed(Canvas.KEY_STAR);
        siren.keyPressed(Canvas.KEY_STAR);
        // The player from the two Star presses, which the Pound press below must leave in place.
        final Player star = midlet.sirenPlayer;
        awaitSound();
        // ambulanceReady is false while the Star siren plays, and Pound then leaves the player as
        // it was.
        assertFalse(siren.ambulanceReady);
        siren.keyPressed(Canvas.KEY_POUND);
        assertSame(star, midlet.sirenPlayer);

        // Stop sets both ready flags again, and the thread count falls back to its starting level.
        siren.commandAction(midlet.stopCommand, siren);
        assertTrue(siren.policeReady && siren.ambulanceReady);
        // the timer of the first press ends too
        Emulator.await(() -> timerThreads() == timers);
        SPEAKER.delete();
        siren.keyPressed(Canvas.KEY_POUND);
        // After Stop, Pound builds a new player and sound plays again.
        assertNotSame(star, midlet.sirenPlayer);
        awaitSound();
        siren.commandAction(midlet.backToFareCommand, siren);
        Emulator.awaitCurrent(fareForm);
    }
}
