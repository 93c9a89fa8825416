import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;

/**
 * State shared by all screens: the display, the canvas on screen, the one
 * repaint thread and the styles.
 *
 */
public final class AppState {
    /** Display of the MIDlet */
    public static Display display;

    /** Canvas now on screen, or null */
    public static MenuCanvas currentCanvas;

    /** Repaint thread shared by all canvases */
    public static RepaintThread repaintThread;

    private static final Font TEXT_FONT = Font.getFont(Font.FACE_PROPORTIONAL,
        Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    private static final Backdrop WHITE = new Backdrop(0xffffff);

    /** Screen titles: bold and centred */
    public static final LayoutStyle titleStyle = new LayoutStyle(0x30,
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0x000080, null);

    /** Black text on white */
    public static final LayoutStyle plainStyle = new LayoutStyle(0, TEXT_FONT, 0, WHITE);

    /** Centred content */
    public static final LayoutStyle aboutStyle = new LayoutStyle(0x30, TEXT_FONT, 0, WHITE);

    /** Choice fields, with red arrows */
    public static final LayoutStyle choiceStyle = new LayoutStyle(0, TEXT_FONT, 0, WHITE);

    public static final LayoutStyle settingsStyle = plainStyle;
    public static final LayoutStyle registerStyle = plainStyle;
    public static final LayoutStyle helpStyle = plainStyle;
    public static final LayoutStyle itemStyle = plainStyle;
    public static final LayoutStyle keyStyle = plainStyle;
    public static final LayoutStyle keyFieldStyle = plainStyle;
    public static final LayoutStyle meterStyle = plainStyle;
    public static final LayoutStyle fareStyle = plainStyle;

    static {
        choiceStyle.properties.put(new Integer(LayoutStyle.ARROW_COLOR), new Integer(0xc00000));
    }

    /**
     * Style of a canvas made without one.
     * @param canvas Canvas
     * @return style
     */
    public static LayoutStyle styleFor(MenuCanvas canvas) {
        return plainStyle;
    }
}
