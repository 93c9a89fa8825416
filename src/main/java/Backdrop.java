import javax.microedition.lcdui.Graphics;

/**
 * Background of a screen: one plain colour.
 *
 */
public class Backdrop {
    /** Background colour */
    public int color;

    public Backdrop(int color) {
        this.color = color;
    }

    /**
     * A plain colour never changes.
     * @return <code>false</code>: no repaint is needed
     */
    public boolean animate() {
        return false;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }
}
