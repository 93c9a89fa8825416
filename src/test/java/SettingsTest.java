/*
 * Checks that the arrow keys move the city and vehicle choices on Settings, and that Next opens
 * the fare form titled by the chosen pair.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The Settings form: choices moved with the keys, and Next. */
public class SettingsTest {
    @Test
    public void keysChooseCityAndVehicleAndNextOpensTheFareForm() throws Exception {
        final MenuMidlet midlet = Emulator.start("memory");
        final FormScreen settings = MenuMidlet.settingsForm;
        // Tests begin behind the registration check: the MIDlet is given a command that shows Settings.
        midlet.commandAction(midlet.backFromHelpCommand, settings);
        Emulator.awaitCurrent(settings);
        // Settings starts with city index 1, Pune, and vehicle index 0, Rikshaw.
        assertTrue(midlet.cityChoice.isSelected(1));
        assertTrue(midlet.vehicleChoice.isSelected(0));

        Emulator.press(settings, Canvas.RIGHT);
        assertEquals("Kolhapur", midlet.cityChoice.getString(midlet.cityChoice.getSelectedIndex()));
        // A second RIGHT at the last city keeps index 2, so the choice does not wrap. The two LEFT
        // presses then go from 2 to 0.
        Emulator.press(settings, Canvas.RIGHT);
        assertTrue(midlet.cityChoice.isSelected(2));
        Emulator.press(settings, Canvas.LEFT);
        Emulator.press(settings, Canvas.LEFT);
        assertTrue(midlet.cityChoice.isSelected(0));

        // DOWN moves focus to the vehicle choice, so RIGHT now changes the vehicle and leaves the
        // city alone.
        Emulator.press(settings, Canvas.DOWN);
        Emulator.press(settings, Canvas.RIGHT);
        assertTrue(midlet.vehicleChoice.isSelected(1));
        assertTrue(midlet.cityChoice.isSelected(0));

        Emulator.command(settings, midlet.nextCommand);
        Emulator.await(() -> Emulator.current() != settings);
        final FormScreen fare = (FormScreen) Emulator.current();
        assertEquals("Mumbai:Taxi", fare.getScreenTitle());
        // Mumbai's default reading, the same one FareTest expects.
        assertEquals("01.0", midlet.meterField.getText());
    }
}
