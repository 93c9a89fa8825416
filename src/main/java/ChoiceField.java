import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A label and one entry out of several, shown between the arrows of an
 * ArrowSelector that LEFT and RIGHT move. Exactly one entry is selected.
 *
 */
public class ChoiceField extends ItemGroup {
    /** Label shown before the selector */
    private final String label;

    private final ArrowSelector selector = new ArrowSelector();

    /**
     * Creates a choice field.
     * @param label Label
     * @param choiceType Choice type; the field keeps one entry selected, as
     * Choice.EXCLUSIVE
     * @param style Style of label and arrows
     */
    public ChoiceField(String label, int choiceType, LayoutStyle style) {
        super(false);
        this.label = label;
        applyStyle(style);
        selector.applyStyle(style);
        selector.container = this;
    }

    /**
     * Add an entry.
     * @param text Entry text
     * @param image Entry image; entries are shown as text only
     * @param style Entry style
     * @return index of the entry
     */
    public int append(String text, Image image, LayoutStyle style) {
        return append(new StringItemView(null, text, style));
    }

    public void setSelectedIndex(int index, boolean selected) {
        if (selected) {
            selectedIndex = index;
        }
    }

    public boolean isSelected(int index) {
        return index == selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getString(int index) {
        return ((StringItemView) getItem(index)).text;
    }

    /** The selected entry changed: the form lays it out again. */
    public void notifyChanged() {
        if (container != null) {
            container.laidOut = false;
        }
    }

    public void layout(ItemGroup cont, int firstLineWidth, int width) {
        container = cont;
        this.width = width;
        final int labelWidth = style.font.stringWidth(label) + 2 * padding;
        selector.layout(this, width - labelWidth, width - labelWidth);
        height = Math.max(selector.height, style.font.getHeight() + 2 * padding);
        laidOut = true;
    }

    public void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g) {
        g.setColor(style.color);
        g.setFont(style.font);
        g.drawString(label, itemLeft + padding, y + padding, Graphics.TOP | Graphics.LEFT);
        selector.paint(itemLeft + style.font.stringWidth(label) + 2 * padding, y,
            itemLeft, itemRight, g);
    }

    public boolean handleKey(int keyCode, int action) {
        return selector.moveSelection(keyCode, action) != null;
    }
}
