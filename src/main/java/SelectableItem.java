import javax.microedition.lcdui.Graphics;

/**
 * An item that can be framed and focused, such as a text or a choice entry.
 *
 */
public abstract class SelectableItem extends Item {
    /** Frame colour of a focused item */
    public static final int FOCUS_COLOR = 0x0000c0;

    /** Indicates if a frame is painted around the item */
    public boolean framed;

    /** Indicates if the item has the focus */
    public boolean focused;

    /**
     * Height wanted for the given widths.
     * @param firstLineWidth Width left on the first line
     * @param width Width of the following lines
     * @return height
     */
    public abstract int getPreferredHeight(int firstLineWidth, int width);

    /**
     * Width wanted for the given widths.
     * @param firstLineWidth Width left on the first line
     * @param width Width of the following lines
     * @return width
     */
    public abstract int getPreferredWidth(int firstLineWidth, int width);

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * Take over the frame and focus of another item.
     * @param item Item to copy from
     */
    public void copyStateFrom(SelectableItem item) {
        framed = item.framed;
        focused = item.focused;
    }

    public void layout(ItemGroup cont, int firstLineWidth, int width) {
        container = cont;
        height = getPreferredHeight(firstLineWidth, width);
        this.width = getPreferredWidth(firstLineWidth, width);
    }

    /**
     * Draw the item, then its frame when it is framed or focused.
     */
    public void paint(int x, int y, int leftEdge, int rightEdge, Graphics g) {
        super.paint(x, y, leftEdge, rightEdge, g);

        if (framed || focused) {
            g.setColor(focused ? FOCUS_COLOR : style.color);
            g.drawRect(x, y, rightEdge - x - 1, height - 1);
        }
    }
}
