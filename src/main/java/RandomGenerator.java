import java.util.Random;

/**
 * Random strings for serial numbers.
 *
 */
public class RandomGenerator {
    /** Characters a serial is made of */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final Random random = new Random();

    /**
     * Make a random string.
     * @param length Number of characters
     * @return string of random letters and digits
     */
    public static String randomString(int length) {
        final StringBuffer sb = new StringBuffer(length);

        for (int i = 0; i < length; ++i) {
            sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return sb.toString();
    }
}
