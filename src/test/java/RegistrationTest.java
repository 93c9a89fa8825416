/*
 * Checks the Register form shown on a first start, with one MIDlet started once and shared by the
 * tests. Send texts the serial through the SMS connection, which appends each message's address
 * and length to the outbox file, and then puts the key field on the form. The After step sends
 * Back whenever that field is there, so each test begins at the Exit and Send commands. The outbox
 * is deleted before the start, so its first line comes from this run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Register form of a first start, and the SMS it sends. */
public class RegistrationTest {
    private static final File OUTBOX = new File(org.microemu.cldc.sms.Connection.OUTBOX);

    private static MenuMidlet midlet;
    private static RegistrationForm registration;

    @BeforeClass
    public static void start() throws Exception {
        OUTBOX.delete();
        midlet = Emulator.start("memory");
        // smsSender is the registration form under test.
        registration = midlet.smsSender;
    }

    /** Leave the key field, if a test opened it. */
    @After
    public void back() throws Exception {
        if (registration.registerMenu.itemGroup.size() > 0) {
            Emulator.command(registration.registerMenu, registration.backCommand);
        }
    }

    private static void send() throws Exception {
        Emulator.command(registration.registerMenu, registration.sendCommand);
        // Waits for serialBuffer to empty before the test goes on to read what Send produced.
        Emulator.await(() -> registration.serialBuffer.length() == 0);
    }

    @Test
    public void firstStartShowsTheRegisterForm() throws Exception {
        assertSame(registration.registerMenu, Emulator.current());
        assertEquals(Arrays.asList("Exit", "Send"), Emulator.labels(registration.registerMenu));
        // The serial is 15 upper-case letters or digits.
        assertTrue(registration.serialInput.toString().matches("[A-Z0-9]{15}"));
    }

    @Test
    public void sendAsksForTheKeyAndTextsTheSerial() throws Exception {
        send();
        assertSame(RegistrationForm.keyField, registration.registerMenu.itemGroup.getItem(0));
        assertEquals(Arrays.asList("Back", "Register"), Emulator.labels(registration.registerMenu));
        // The serial, "\nAutoFare Premium:" and the 15-character key
        final String outbox = new String(Files.readAllBytes(OUTBOX.toPath()));
        // The count is 15 + 18 + 15 = 48: the serial, the 18-character label and the key. Only the
        // count is written, so the serial never appears in the file.
        assertTrue(outbox.startsWith("sms://+915550100000 48 characters\n"));
        assertFalse(outbox.contains(registration.serialInput.toString()));
    }

    @Test
    public void aWrongOrEmptyKeyIsRefused() throws Exception {
        send();
        for (String key : new String[] {"WRONGKEY", ""}) {
            // The alert from the previous round covers the form, so the form is made current again
            // before the key is typed.
            MenuMidlet.display.setCurrent(registration.registerMenu);
            Emulator.awaitCurrent(registration.registerMenu);
            RegistrationForm.keyField.setText(key);
            Emulator.command(registration.registerMenu, registration.registerCommand);
            assertEquals("Key Failed", Emulator.awaitAlert());
            assertEquals("", RegistrationForm.keyField.getText());
            // A refused key clears the field and stores no record.
            assertEquals(0, registration.recordStore.getNumRecords());
        }
    }

    @Test
    public void backTakesTheKeyFieldAway() throws Exception {
        send();
        Emulator.command(registration.registerMenu, registration.backCommand);
        assertEquals(0, registration.registerMenu.itemGroup.size());
        assertEquals(Arrays.asList("Exit", "Send"), Emulator.labels(registration.registerMenu));
    }
}
