/**
 * A MenuCanvas holding a form: items stacked in its item group under the
 * drawn title bar.
 *
 */
public class FormScreen extends MenuCanvas {
    public FormScreen(String title, LayoutStyle style) {
        super(title, style, true);
    }

    /**
     * Creates a form that takes its style from AppState.styleFor.
     * @param title Screen title
     */
    public FormScreen(String title) {
        this(title, null);
    }

    /**
     * Add an item at the end of the form.
     * @param item Item
     * @return index of the item
     */
    public int append(Item item) {
        final int index = itemGroup.append(item);
        repaint();
        return index;
    }

    public int appendItem(Item item) {
        return append(item);
    }

    /**
     * Add a text at the end of the form.
     * @param text Text
     * @param style Style of the text
     * @return index of the text
     */
    public int appendText(String text, LayoutStyle style) {
        return append(new StringItemView(null, text, style));
    }

    public int appendText(String text) {
        return appendText(text, AppState.styleFor(this));
    }

    /**
     * Remove an item; the ones after it move up by one.
     * @param index Index of the item
     */
    public void deleteItem(int index) {
        itemGroup.remove(index);
        repaint();
    }

    public void removeItem(int index) {
        deleteItem(index);
    }

    public String getScreenTitle() {
        return (titleBar == null) ? null : titleBar.text;
    }

    /**
     * Set the title shown in the drawn title bar.
     * @param title Screen title
     */
    public void setTitle(String title) {
        super.setTitle(title);
        setScreenTitle(title);
    }
}
