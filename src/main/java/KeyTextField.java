import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * A framed text field. FIRE opens a TextBox to edit the text; its OK puts
 * the new text in the field and returns to the form.
 *
 */
public class KeyTextField extends StringItemView implements CommandListener {
    /** Largest number of characters */
    private final int maxSize;

    /** TextField constraints of the editor */
    private final int constraints;

    private final Command okCommand = new Command("OK", Command.OK, 1);

    /** Editor while open */
    private TextBox editor;

    /** Screen the editor returns to */
    private Displayable returnScreen;

    public KeyTextField(String label, String text, int maxSize, int constraints, LayoutStyle style) {
        super(label, text, style);
        this.maxSize = maxSize;
        this.constraints = constraints;
        framed = true;
    }

    public String getText() {
        return text;
    }

    /**
     * Insert a string into the text.
     * @param src String to insert
     * @param position Index it is inserted at
     */
    public void insert(String src, int position) {
        setText(text.substring(0, position) + src + text.substring(position));
    }

    public boolean handleKey(int keyCode, int action) {
        if (action != Canvas.FIRE) {
            return false;
        }

        editor = new TextBox(label, text, maxSize, constraints);
        editor.addCommand(okCommand);
        editor.setCommandListener(this);
        returnScreen = AppState.display.getCurrent();
        AppState.display.setCurrent(editor);
        return true;
    }

    public void commandAction(Command c, Displayable d) {
        setText(editor.getString());
        AppState.display.setCurrent(returnScreen);
    }
}
