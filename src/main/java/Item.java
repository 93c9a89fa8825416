import javax.microedition.lcdui.Graphics;

/**
 * An item of a form: something with a size that paints itself on one line or
 * more.
 *
 */
public abstract class Item extends MenuBar {
    /** Space around the content */
    public int padding;

    /** Width as laid out */
    public int width;

    /** Height as laid out */
    public int height;

    /** Layout in the line: 1 left, 2 right, 3 centred (as lcdui Item) */
    public int alignment;

    /** Group holding this item */
    public ItemGroup container;

    /** Style of this item */
    public LayoutStyle style;

    /**
     * Set style object.
     * @param style style
     */
    public void applyStyle(LayoutStyle style) {
        this.style = style;
        padding = style.padding;

        if ((style.flags & 0x30) == 0x30) {
            alignment = 3;
        }
    }

    /**
     * Set container object and size.
     * @param cont Group holding this item
     * @param firstLineWidth Width left on the first line
     * @param width Width of the following lines
     */
    public abstract void layout(ItemGroup cont, int firstLineWidth, int width);

    public void layout(int firstLineWidth, int width) {
        layout(container, firstLineWidth, width);
        laidOut = true;
    }

    /**
     * Draw the content of this item.
     * @param itemLeft Left edge of the item
     * @param y Top of the item
     * @param width Width of the item
     * @param itemRight Right edge of the item
     * @param g Graphics to paint on
     */
    public abstract void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g);

    /**
     * Place the item between x and rightEdge by its alignment and draw it.
     */
    public void paint(int x, int y, int leftEdge, int rightEdge, Graphics g) {
        int left = x;

        if (alignment == 3) {
            left = (x + rightEdge - width) / 2;
        } else if (alignment == 2) {
            left = rightEdge - width;
        }

        drawItem(left, y, width, left + width, g);
    }

    /**
     * Handle a key while this item has the focus.
     * @param keyCode JME keycode
     * @param action Canvas game action
     * @return <code>true</code> if the key was used and a repaint is due
     */
    public boolean handleKey(int keyCode, int action) {
        return false;
    }
}
