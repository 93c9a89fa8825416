import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Alert that shows a message, then the next screen.
 *
 */
public class AlertScreen extends Alert {
    public AlertScreen(String title, String text, Image image, AlertType type) {
        super(title, text, image, type);
    }

    /**
     * Show an alert, and the next screen once it is dismissed or timed out.
     * The alert is queued behind any screen change already asked for, such
     * as the return from a command menu, so that the change does not hide it.
     * @param display Display
     * @param alert Alert to show
     * @param next Screen shown after the alert
     */
    public static void show(final Display display, final AlertScreen alert, final Displayable next) {
        display.callSerially(new Runnable() {
            public void run() {
                display.setCurrent(alert, next);
            }
        });
    }
}
