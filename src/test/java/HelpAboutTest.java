/*
 * Checks the Help and About screens reached from Settings, on one MIDlet started for the whole
 * class. Help is a scrolling FormScreen whose single text item is taller than its content area.
 * The test scrolls it with key presses, reads scrollY and paints off screen to see whether the
 * down arrow is drawn. The wrapping test calls TextWrapper directly, with widths measured in the
 * default font, and About is filled on each visit and emptied on Back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The Help and About screens opened from Settings. */
public class HelpAboutTest {
    private static MenuMidlet midlet;

    @BeforeClass
    public static void start() throws Exception {
        midlet = Emulator.start("memory");
    }

    /** Paint a canvas off screen and tell whether it drew its down arrow. */
    private static boolean paintsDownArrow(MenuCanvas canvas) throws Exception {
        // Painting into a mutable image runs paint without the display. Paint sets the arrowDown
        // field, which is read back here.
        canvas.paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
        final Field arrowDown = MenuCanvas.class.getDeclaredField("arrowDown");
        arrowDown.setAccessible(true);
        return arrowDown.getBoolean(canvas);
    }

    @Test
    public void helpTextIsWrappedAndScrolledUntilBack() throws Exception {
        Emulator.command(MenuMidlet.settingsForm, midlet.helpCommand);
        Emulator.await(() -> Emulator.current() instanceof FormScreen
            && "Help".equals(((FormScreen) Emulator.current()).getScreenTitle()));
        final FormScreen help = (FormScreen) Emulator.current();
        final StringItemView text = (StringItemView) help.itemGroup.getItem(0);
        assertTrue(text.text.startsWith("-:About AutoFare:-"));
        assertTrue(text.height > help.contentHeight);
        assertTrue(paintsDownArrow(help));

        Emulator.press(help, Canvas.DOWN);
        Emulator.press(help, Canvas.DOWN);
        // Scrolling down moves scrollY below zero, and UP moves it back toward zero.
        final int scrolled = help.itemGroup.scrollY;
        assertTrue(scrolled < 0);
        Emulator.press(help, Canvas.UP);
        assertTrue(help.itemGroup.scrollY > scrolled);
        // Two hundred presses are taken to be more than the text needs, so scrolling has to stop
        // at the end. There the bottom of the text meets the bottom of the content area,
        // contentHeight = text.height + scrollY, and no down arrow is drawn.
        for (int i = 0; i < 200; ++i) {
            Emulator.press(help, Canvas.DOWN);
        }
        assertEquals(help.contentHeight, text.height + help.itemGroup.scrollY);
        assertTrue(!paintsDownArrow(help));

        Emulator.command(help, midlet.backFromHelpCommand);
        Emulator.awaitCurrent(MenuMidlet.settingsForm);
    }

    @Test
    public void aWordWiderThanTheLineBreaksBeforeTheCharacterThatOverflows() {
        final Font font = Font.getDefaultFont();
        final int w = font.charWidth('W');
        // A width of 2w + 1 holds two W's but not three, so WWW breaks as WW and W.
        assertArrayEquals(new String[] {"WW", "W"},
            TextWrapper.wrapText("WWW", font, 2 * w + 1, 2 * w + 1));
        // a character as wide as the line stands alone on it
        assertArrayEquals(new String[] {"W", "W"}, TextWrapper.wrapText("WW", font, w, w));
    }

    @Test
    public void aboutShowsLogoAndVersionOnEachVisit() throws Exception {
        for (int visit = 0; visit < 2; ++visit) {
            Emulator.command(MenuMidlet.settingsForm, midlet.aboutCommand);
            Emulator.awaitCurrent(midlet.aboutForm);
            // Each visit finds two items, the logo image and then the version text. Back leaves
            // the group empty, so a second visit does not add them twice.
            assertEquals(2, midlet.aboutForm.itemGroup.size());
            assertTrue(midlet.aboutForm.itemGroup.getItem(0) instanceof ImageBlock);
            final StringItemView version = (StringItemView) midlet.aboutForm.itemGroup.getItem(1);
            assertTrue(version.text.startsWith("Auto Fare\nVersion 1.0"));

            Emulator.command(midlet.aboutForm, midlet.backFromAboutCommand);
            Emulator.awaitCurrent(MenuMidlet.settingsForm);
            assertEquals(0, midlet.aboutForm.itemGroup.size());
        }
    }
}
