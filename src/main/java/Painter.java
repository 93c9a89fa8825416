import javax.microedition.lcdui.Graphics;

/**
 * Base class for providing an overlay painter to a canvas.
 *
 */
public abstract class Painter {
    /** Painter priority */
    public int priority = 1;   

    /**
     * Paint overlaid content. Arrows are painted afterwards if the content
     * does not fit.
     */	
	public abstract void paint(int x, int y, int width, int height, Graphics g);

}
