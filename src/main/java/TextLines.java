import java.util.Vector;

/**
 * Lines of a wrapped text.
 *
 */
public class TextLines extends Vector {
}
