/*
 * Drives the fare screen of one MIDlet, started once for the whole class, through the emulator.
 * The helpers go back to Settings, pick a city and a vehicle by index and press Next, then may
 * replace the meter reading, press Fare and read the fare field. Each test starts from whatever
 * screen the last one left, so next always sends the back command first, and Settings is current
 * before any choice is set. A refused reading leaves the fare field empty and raises the invalid
 * reading alert.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** The fare form and the fare rules of MenuMidlet.commandAction. */
public class FareTest {
    /**
     * Indexes into the city and vehicle choices of Settings, in their list order.
     */
    private static final int MUMBAI = 0, PUNE = 1, KOLHAPUR = 2;
    private static final int RIKSHAW = 0, TAXI = 1;

    private static MenuMidlet midlet;
    private static FormScreen fareForm;

    @BeforeClass
    public static void start() throws Exception {
        midlet = Emulator.start("memory");
        // The fare form is held in a field of the MIDlet, so it is read through reflection with
        // access checks turned off, and the helpers then send commands to that same instance.
        final Field field = MenuMidlet.class.getDeclaredField("fareForm");
        field.setAccessible(true);
        fareForm = (FormScreen) field.get(midlet);
    }

    /** Choose city and vehicle on Settings and press Next. */
    private static void next(int city, int vehicle) throws Exception {
        Emulator.command(fareForm, midlet.backToSettingsCommand);
        Emulator.awaitCurrent(MenuMidlet.settingsForm);
        midlet.cityChoice.setSelectedIndex(city, true);
        midlet.vehicleChoice.setSelectedIndex(vehicle, true);
        Emulator.command(MenuMidlet.settingsForm, midlet.nextCommand);
    }

    /** The fare for a reading, or null when no default is to be replaced. */
    private static String fare(int city, int vehicle, String reading) throws Exception {
        // next leaves the fare form current with the city's default reading, and a null reading
        // keeps that default, as eachCityStartsFromItsDefaultReading needs.
        next(city, vehicle);
        if (reading != null) {
            midlet.meterField.setText(reading);
        }
        Emulator.command(fareForm, midlet.fareCommand);
        // On a refused reading this is the empty string, which assertRefused checks together with
        // the alert text.
        return midlet.fareField.getText();
    }

    /** Asserts that a reading is refused with the invalid reading alert. */
    private static void assertRefused(int city, int vehicle, String reading) throws Exception {
        assertEquals(reading, "", fare(city, vehicle, reading));
        assertEquals(reading, "Invalid Meter reading", Emulator.awaitAlert());
    }

    @Test
    public void meterEditedInItsTextBoxGivesTheFareAndBackClearsIt() throws Exception {
        next(PUNE, RIKSHAW);
        Emulator.awaitCurrent(fareForm);
        assertEquals("Pune:Rikshaw", fareForm.getScreenTitle());
        // FIRE on the meter field opens a TextBox holding the current reading, here Pune's default
        // 01.0.
        Emulator.press(fareForm, Canvas.FIRE);
        Emulator.await(() -> Emulator.current() instanceof TextBox);
        final TextBox box = (TextBox) Emulator.current();
        assertEquals("01.0", box.getString());
        box.setString("2.3");
        // The box's first command is taken as its OK command and handed straight to the meter
        // field, as the box itself would on a key press.
        final Command ok = Emulator.commands(box).get(0);
        midlet.meterField.commandAction(ok, box);
        Emulator.awaitCurrent(fareForm);
        assertEquals("2.3", midlet.meterField.getText());

        // Fare runs on the event thread, as a command does in the window; the
        // repaint thread must then be asked to paint the new fare, with no other key
        assertTrue(Emulator.onEventThread(() -> {
            fareForm.dispatchCommand(midlet.fareCommand);
            return fareForm.needsRepaint();
        }));
        // Pune Rikshaw gives 16.0 for 2.3, the same fare as in puneRikshawRoundsToHalfUnits.
        assertEquals("16.0", midlet.fareField.getText());
        Emulator.command(fareForm, midlet.backToSettingsCommand);
        Emulator.awaitCurrent(MenuMidlet.settingsForm);
        // Going back to Settings empties the fare field, so the next visit starts with no fare.
        assertEquals("", midlet.fareField.getText());
    }

    @Test
    public void eachCityStartsFromItsDefaultReading() throws Exception {
        assertEquals("9.0", fare(MUMBAI, RIKSHAW, null));
        // Mumbai and Pune start at 01.0 and Kolhapur at 02.0, so the default fares differ even for
        // the same reading: 9.0 in Mumbai against 8.0 in Pune, both for 01.0 by Rikshaw.
        assertEquals("01.0", midlet.meterField.getText());
        assertEquals("13.0", fare(MUMBAI, TAXI, null));
        assertEquals("Mumbai:Taxi", fareForm.getScreenTitle());
        assertEquals("8.0", fare(PUNE, RIKSHAW, null));
        assertEquals("10.0", fare(KOLHAPUR, RIKSHAW, null));
        assertEquals("02.0", midlet.meterField.getText());
        assertEquals("Kolhapur:Rikshaw", fareForm.getScreenTitle());
    }

    @Test
    public void taxiOutsideMumbaiIsRefused() throws Exception {
        fare(MUMBAI, RIKSHAW, "7.7");
        next(PUNE, TAXI);
        // A refused pair raises this alert and leaves the fare form as it was, so the reading 7.7
        // and the Mumbai:Rikshaw title from the last accepted Next both stay.
        assertEquals("Vehicle type is absent", Emulator.awaitAlert());
        next(KOLHAPUR, TAXI);
        assertEquals("Vehicle type is absent", Emulator.awaitAlert());
        assertEquals("7.7", midlet.meterField.getText());
        assertEquals("Mumbai:Rikshaw", fareForm.getScreenTitle());
    }

    @Test
    public void emptyReadingIsRefused() throws Exception {
        assertRefused(PUNE, RIKSHAW, "");
        assertRefused(MUMBAI, TAXI, "");
    }

    @Test
    public void puneRikshawNormalisesTheReading() throws Exception {
        assertEquals("32.0", fare(PUNE, RIKSHAW, "5"));
        assertEquals("74.0", fare(PUNE, RIKSHAW, "12"));
        assertEquals("14.0", fare(PUNE, RIKSHAW, "2.00"));
        // Leading zeros and extra decimals are accepted, so 012.5 gives 77.0 like a plain reading
        // would, while 0.5 and 1234.5 fall outside the accepted range.
        assertEquals("77.0", fare(PUNE, RIKSHAW, "012.5"));
        assertRefused(PUNE, RIKSHAW, "0.5");
        assertRefused(PUNE, RIKSHAW, "1234.5");
    }

    @Test
    public void puneRikshawRoundsToHalfUnits() throws Exception {
        assertEquals("17.0", fare(PUNE, RIKSHAW, "2.5"));
        assertEquals("15.0", fare(PUNE, RIKSHAW, "2.2"));
        assertEquals("16.5", fare(PUNE, RIKSHAW, "2.4"));
        assertEquals("14.5", fare(PUNE, RIKSHAW, "2.1"));
        assertEquals("16.0", fare(PUNE, RIKSHAW, "2.3"));
    }

    @Test
    public void mumbaiRikshawIsTenTimesTheReadingLessOne() throws Exception {
        // Worked through: 1.5 gives 10 × 1.5 − 1 = 14.0 and 12.3 gives 123 − 1 = 122.0, while 0.5
        // is refused.
        assertEquals("14.0", fare(MUMBAI, RIKSHAW, "01.5"));
        assertEquals("122.0", fare(MUMBAI, RIKSHAW, "12.3"));
        assertRefused(MUMBAI, RIKSHAW, "0.5");
    }

    @Test
    public void mumbaiTaxiFollowsItsTable() throws Exception {
        assertEquals("20.0", fare(MUMBAI, TAXI, "1.5"));
        assertEquals("140.5", fare(MUMBAI, TAXI, "10"));
        // The table ends at 10, which gives 140.5. Above it 10.1 is refused, and so are 0 and 0.5
        // below the first accepted reading.
        assertRefused(MUMBAI, TAXI, "10.1");
        assertRefused(MUMBAI, TAXI, "0");
        assertRefused(MUMBAI, TAXI, "0.5");
    }

    @Test
    public void kolhapurTakesEvenTenthsUpToTwentyOne() throws Exception {
        assertEquals("18.4", fare(KOLHAPUR, RIKSHAW, "03.4"));
        assertEquals("124.0", fare(KOLHAPUR, RIKSHAW, "21.0"));
        // 03.5 is refused because its tenth is odd, and 22.0 because it passes 21.0.
        assertRefused(KOLHAPUR, RIKSHAW, "03.5");
        assertRefused(KOLHAPUR, RIKSHAW, "22.0");
    }
}
