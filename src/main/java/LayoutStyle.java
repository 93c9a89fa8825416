import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * Look of a screen or an item: font, colours, padding, alignment, background
 * and overlay.
 *
 */
public class LayoutStyle {
    /** Property key of the arrow colour */
    public static final int ARROW_COLOR = 55;

    /** Title text of a screen in this style, or null */
    public String title;

    /** Screen background, or null */
    public Backdrop background;

    /** Content painted over a screen, or null */
    public Painter overlay;

    /** Alignment flags: 0x30 centres, 0x20 puts at the bottom or right */
    public int flags;

    /** Text font */
    public Font font;

    /** Text and frame colour */
    public int color;

    /** Space around an item's content */
    public int padding = 2;

    /** Further integer properties by key */
    public final Hashtable properties = new Hashtable();

    public LayoutStyle(int flags, Font font, int color, Backdrop background) {
        this.flags = flags;
        this.font = font;
        this.color = color;
        this.background = background;
    }

    /**
     * Integer property of this style.
     * @param key Property key, such as ARROW_COLOR
     * @return value, or null when the style does not set it
     */
    public Integer getIntProperty(int key) {
        return (Integer) properties.get(new Integer(key));
    }
}
