import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Root of everything a MenuCanvas lays out and paints: menu bars, the title
 * bar and the items of a form.
 *
 */
public abstract class MenuBar {
    /** Canvas this bar is shown on */
    public MenuCanvas canvas;

    /** Indicates whether the size has been worked out */
    public boolean laidOut;

    /** Commands this bar handles itself, or null */
    public Vector commands;

    /** Receives the commands of this bar, or null */
    public MenuBar commandHandler;

    /**
     * Work out the size for the given widths.
     * @param firstLineWidth Width left on the first line
     * @param width Width of the following lines
     */
    public abstract void layout(int firstLineWidth, int width);

    /**
     * Paint this bar.
     * @param x Left coordinate
     * @param y Top coordinate
     * @param leftEdge Left edge of the line
     * @param rightEdge Right edge of the line
     * @param g Graphics to paint on
     */
    public abstract void paint(int x, int y, int leftEdge, int rightEdge, Graphics g);

    /**
     * Advance any animation.
     * @return <code>true</code> if the bar needs a repaint
     */
    public boolean animate() {
        return false;
    }

    /** Called when the canvas is shown. */
    public void showNotify() {}

    /** Called when the canvas is hidden. */
    public void hideNotify() {}

    /**
     * Handle one of the commands of a bar that names this one as its
     * commandHandler.
     * @param cmd Command
     * @param bar Bar the command belongs to
     */
    public void handleCommand(Command cmd, MenuBar bar) {}
}
