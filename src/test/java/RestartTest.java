/*
 * Starts the MIDlet three times with the file-backed store in a fresh user.home. The first start
 * enters a wrong key and exits, the second adds a registration record directly and exits, and the
 * third must open Settings. Each start waits for the previous MIDlet to leave the emulator bridge.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit, and what a later start shows, with a record store kept on file. */
public class RestartTest {
    private static void awaitExit() throws InterruptedException {
        Emulator.await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MenuMidlet));
    }

    @Test
    public void onlyAStoredRegistrationOpensSettingsAndExitEndsTheMidlet() throws Exception {
        // A new empty directory, set before the first start, so that no store from an earlier run
        // is found.
        System.setProperty("user.home", Files.createTempDirectory("autofare").toString());

        MenuMidlet midlet = Emulator.start("file");
        RegistrationForm registration = midlet.smsSender;
        Emulator.awaitCurrent(registration.registerMenu);
        Emulator.command(registration.registerMenu, registration.sendCommand);
        RegistrationForm.keyField.setText("WRONGKEY");
        Emulator.command(registration.registerMenu, registration.registerCommand);
        // A refused key stores nothing, so the second start still shows the Register form.
        assertEquals("Key Failed", Emulator.awaitAlert());
        Emulator.command(registration.registerMenu, registration.exitCommand);
        awaitExit();

        midlet = Emulator.start("file");
        registration = midlet.smsSender;
        Emulator.awaitCurrent(registration.registerMenu);
        // Store what a right key stores, then exit.
        final RecordStore store = RecordStore.openRecordStore("rec63", true);
        final byte[] registered = "true".getBytes();
        store.addRecord(registered, 0, registered.length);
        Emulator.command(registration.registerMenu, registration.exitCommand);
        awaitExit();

        Emulator.start("file");
        // With that record present, the third start skips registration and opens Settings.
        Emulator.awaitCurrent(MenuMidlet.settingsForm);
        Emulator.command(MenuMidlet.settingsForm, MenuMidlet.exitCommand);
        awaitExit();
    }
}
