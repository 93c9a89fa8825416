import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Items stacked top to bottom. A group that takes the focus moves it over its
 * fields with UP and DOWN, hands other keys to the focused field, and scrolls
 * when there is no field to move to.
 *
 */
public class ItemGroup extends Item {
    /** Index of the focused item */
    public int selectedIndex;

    /** Vertical offset of the content, 0 or less */
    public int scrollY;

    /** Indicates if this group moves a focus over its fields */
    private final boolean focusable;

    private final Vector items = new Vector();

    /** Visible part of the screen */
    private int viewportTop, viewportBottom;

    /**
     * Creates a group.
     * @param focusable <code>true</code> if the group moves a focus over its
     * fields
     */
    public ItemGroup(boolean focusable) {
        this.focusable = focusable;
    }

    public int size() {
        return items.size();
    }

    public Item getItem(int index) {
        return (Item) items.elementAt(index);
    }

    public MenuBar[] getItems() {
        final MenuBar[] array = new MenuBar[items.size()];
        items.copyInto(array);
        return array;
    }

    /**
     * Add an item at the end.
     * @param item Item
     * @return index of the item
     */
    public int append(Item item) {
        item.container = this;
        items.addElement(item);
        laidOut = false;
        return items.size() - 1;
    }

    /**
     * Remove an item; the ones after it move up by one.
     * @param index Index of the item
     */
    public void remove(int index) {
        items.removeElementAt(index);
        laidOut = false;
    }

    public void setViewport(int top, int bottom) {
        viewportTop = top;
        viewportBottom = bottom;
    }

    /**
     * Set the style of the group.
     * @param style style
     * @param relayout <code>true</code> to lay the items out again
     */
    public void setStyle(LayoutStyle style, boolean relayout) {
        applyStyle(style);

        if (relayout) {
            laidOut = false;
        }
    }

    public void layout(ItemGroup cont, int firstLineWidth, int width) {
        container = cont;
        this.width = width;
        height = 0;

        for (int i = 0; i < items.size(); ++i) {
            final Item item = getItem(i);
            item.layout(this, width, width);
            height += item.height;
        }

        laidOut = true;
    }

    public int getPreferredHeight(int firstLineWidth, int width) {
        if (!laidOut) {
            layout(container, firstLineWidth, width);
        }

        return height;
    }

    /**
     * A group that a change left to be laid out again is shown stale.
     * @return <code>true</code> until the next paint lays it out
     */
    public boolean animate() {
        return !laidOut;
    }

    public void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g) {
        if (!laidOut) {
            layout(container, width, width);
        }

        y += scrollY;

        for (int i = 0; i < items.size(); ++i) {
            final Item item = getItem(i);
            item.paint(itemLeft, y, itemLeft, itemRight, g);

            if (focusable && i == selectedIndex && takesFocus(item)) {
                g.setColor(SelectableItem.FOCUS_COLOR);
                g.drawRect(itemLeft, y, itemRight - itemLeft - 1, item.height - 1);
            }

            y += item.height;
        }
    }

    /** Fields take the focus; texts and images do not. */
    private static boolean takesFocus(Item item) {
        return item instanceof ChoiceField || item instanceof KeyTextField;
    }

    /**
     * Handle a key: the focused field gets it first; then UP and DOWN move
     * the focus, or scroll when there is no field that way.
     * @return <code>true</code> if a repaint is due
     */
    public boolean handleKey(int keyCode, int action) {
        if (selectedIndex < items.size() && getItem(selectedIndex).handleKey(keyCode, action)) {
            return true;
        }

        if (action != Canvas.UP && action != Canvas.DOWN) {
            return false;
        }

        final int step = (action == Canvas.UP) ? -1 : 1;

        for (int i = selectedIndex + step; i >= 0 && i < items.size(); i += step) {
            if (takesFocus(getItem(i))) {
                selectedIndex = i;
                return true;
            }
        }

        final int hidden = Math.max(0, height - (viewportBottom - viewportTop));
        final int oldScrollY = scrollY;
        scrollY -= step * Font.getDefaultFont().getHeight();
        scrollY = Math.min(0, Math.max(-hidden, scrollY));
        return scrollY != oldScrollY;
    }
}
