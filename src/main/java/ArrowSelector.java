import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Module for ChoiceField.
 *
 */
public class ArrowSelector extends Item {
    /** Arrow size */
    private int margin = 10;

    /** Arrow color */
    private int color;

    /** Index of selected item */
    private int index;

    /** Selected item */
    private SelectableItem current;

    private int left_edge, right_edge;

    /**
     * Set container object and size. Also set the selected item and leave
     * room for the arrows.
     */
    public void layout(ItemGroup cont, int firstLineWidth, int width) {
        int sel = ((ChoiceField) cont).getSelectedIndex();
        cont.selectedIndex = sel;

        int margin = 0;

        if ((sel > 0) && (sel < cont.size() - 1)) {
            margin = 2 * (this.margin + padding);
        } else {
            margin = this.margin + padding;
        }

        width -= margin;

        final SelectableItem item = (SelectableItem) cont.getItem(sel);
        item.framed = false;
        this.height = item.getPreferredHeight(width, width);

        this.width = item.getPreferredWidth(width, width);
        this.width += margin;
        alignment = 3;
        current = item;
        index = sel;
    }

    /**
     * Set style object.
     * @param style style
     */
    public void applyStyle(LayoutStyle style) {
        super.applyStyle(style);
        Integer clr;

        clr = style.getIntProperty(LayoutStyle.ARROW_COLOR);

        if (clr != null) {
            color = clr.intValue();
        }
    }

    /**
     * Draw arrows and selected item.
     */
    public void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g) {
        g.setColor(color);

        if (index > 0) {
            int yCenter = y + (height / 2);
            int x = itemLeft + margin;
            int y2 = y + height;

            g.drawLine(itemLeft, yCenter, x, y); // up line
            g.drawLine(itemLeft, yCenter, x, y2); // down line
            g.drawLine(x, y, x, y2); // vertical line

            itemLeft += margin + padding;
            width += margin + padding;
            left_edge = itemLeft;
        }

        if (index < container.size() - 1) {
            int yCenter = y + (height / 2);
            int x = itemRight - margin;
            int y2 = y + height;

            g.drawLine(itemRight, yCenter, x, y); // up line
            g.drawLine(itemRight, yCenter, x, y2); // down line
            g.drawLine(x, y, x, y2); // vertical line

            itemRight -= margin + padding;
            right_edge = itemRight;
        }

        current.paint(itemLeft, y, width, itemRight, g);
    }

    /**
     * Move selection. <code>LEFT</code> and <code>RIGHT</code> keys move
     * through the items.
     * @param keyCode JME keycode. Unused.
     * @param action Canvas game action. <code>LEFT</code> and
     * <code>RIGHT</code> act on this field.
     * @return Selected item or <code>null</code> if selection wasn't changed.
     */
    public MenuBar moveSelection(int keyCode, int action) {
        MenuBar[] items = container.getItems();
        SelectableItem oldItem = current;
        final ChoiceField field = (ChoiceField) container;

        if ((action == Canvas.LEFT) && (index > 0)) {
            current.setFocused(false);
            index--;
            current = (SelectableItem) items[index];
            current.copyStateFrom(oldItem);
            field.setSelectedIndex(index, true);

            field.notifyChanged();

            return current;
        } else if ((action == Canvas.RIGHT) && (index < items.length - 1)) {
            current.setFocused(false);
            index++;
            current = (SelectableItem) items[index];
            current.copyStateFrom(oldItem);
            field.setSelectedIndex(index, true);

            field.notifyChanged();

            return current;
        } else {
            return null;
        }
    }
}
