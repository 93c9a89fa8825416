import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A label and a text, wrapped to the width it gets.
 *
 */
public class StringItemView extends SelectableItem {
    /** Label shown before the text, or null */
    public String label;

    /** Text */
    public String text;

    /** Font of label and text */
    public Font font;

    /** Lines as wrapped by the last layout */
    private String[] lines = {};

    /**
     * Creates a text item.
     * @param label Label, or null
     * @param text Text
     * @param style Style
     */
    public StringItemView(String label, String text, LayoutStyle style) {
        this.label = label;
        this.text = text;
        applyStyle(style);
    }

    /**
     * Creates a text item in the plain style.
     * @param label Label, or null
     * @param text Text
     * @param layout Alignment: 1 left, 2 right, 3 centred
     */
    public StringItemView(String label, String text, int layout) {
        this(label, text, AppState.plainStyle);
        alignment = layout;
    }

    public void applyStyle(LayoutStyle style) {
        super.applyStyle(style);
        font = style.font;
    }

    /**
     * Apply an additional style, such as the one of a title.
     * @param style style
     */
    public void decorate(LayoutStyle style) {
        applyStyle(style);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setFont(Font font) {
        this.font = font;
        changed();
    }

    /** The size must be worked out again, and the group's too. */
    private void changed() {
        laidOut = false;

        if (container != null) {
            container.laidOut = false;
        }
    }

    /** Label and text as shown */
    private String shownText() {
        if (label == null || label.length() == 0) {
            return text;
        }

        return label + " " + text;
    }

    public int getPreferredHeight(int firstLineWidth, int width) {
        lines = TextWrapper.wrapText(shownText(), font, firstLineWidth - 2 * padding,
            width - 2 * padding);
        height = lines.length * font.getHeight() + 2 * padding;
        return height;
    }

    public int getPreferredWidth(int firstLineWidth, int width) {
        int widest = 0;

        for (int i = 0; i < lines.length; ++i) {
            widest = Math.max(widest, font.stringWidth(lines[i]));
        }

        return Math.min(widest + 2 * padding, width);
    }

    public void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g) {
        g.setColor(style.color);
        g.setFont(font);

        for (int i = 0; i < lines.length; ++i) {
            g.drawString(lines[i], itemLeft + padding, y + padding + i * font.getHeight(),
                Graphics.TOP | Graphics.LEFT);
        }
    }
}
