import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image, with an optional label above it. Without an image the
 * alternative text is shown instead.
 *
 */
public class ImageBlock extends Item {
    private final String label;
    private final Image image;
    private final String altText;
    private final Font font = Font.getDefaultFont();

    /**
     * Creates an image item.
     * @param label Label, or null
     * @param image Image, or null
     * @param layout Alignment: 1 left, 2 right, 3 centred
     * @param altText Text shown without an image, or null
     */
    public ImageBlock(String label, Image image, int layout, String altText) {
        this.label = label;
        this.image = image;
        this.altText = altText;
        alignment = layout;
    }

    public void layout(ItemGroup cont, int firstLineWidth, int width) {
        container = cont;
        height = (label == null) ? 0 : font.getHeight();
        this.width = (label == null) ? 0 : font.stringWidth(label);

        if (image != null) {
            height += image.getHeight();
            this.width = Math.max(this.width, image.getWidth());
        } else if (altText != null) {
            height += font.getHeight();
            this.width = Math.max(this.width, font.stringWidth(altText));
        }

        this.width = Math.min(this.width, width);
    }

    public void drawItem(int itemLeft, int y, int width, int itemRight, Graphics g) {
        g.setColor(0);
        g.setFont(font);

        if (label != null) {
            g.drawString(label, itemLeft, y, Graphics.TOP | Graphics.LEFT);
            y += font.getHeight();
        }

        if (image != null) {
            g.drawImage(image, itemLeft, y, Graphics.TOP | Graphics.LEFT);
        } else if (altText != null) {
            g.drawString(altText, itemLeft, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
