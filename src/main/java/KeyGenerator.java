/**
 * Works out the registration key of a serial number.
 *
 */
public class KeyGenerator {
    /** Number of serial parts at the start of the codes */
    private static final int SERIAL_PARTS = 5;

    /** Characters a key is made of; keys are case-sensitive */
    private static final String KEY_CHARACTERS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Make the key: one character for each character of the template, from
     * the serial character at the same place, the default key that comes
     * round at that place and the key character before it.
     * @param template Template, one character per key character
     * @param codes The serial parts, then the default keys
     * @return a new buffer holding the key
     */
    public StringBuffer generate(StringBuffer template, String[] codes) {
        final StringBuffer serial = new StringBuffer();

        for (int i = 0; i < SERIAL_PARTS; ++i) {
            serial.append(codes[i]);
        }

        final int defaults = codes.length - SERIAL_PARTS;
        final StringBuffer key = new StringBuffer(template.length());
        int previous = 0;

        for (int i = 0; i < template.length(); ++i) {
            final String code = codes[SERIAL_PARTS + i % defaults];
            final int value = serial.charAt(i % serial.length()) + template.charAt(i)
                + 7 * code.charAt(1) + 3 * code.charAt(2) + previous;
            previous = value % KEY_CHARACTERS.length();
            key.append(KEY_CHARACTERS.charAt(previous));
        }

        return key;
    }
}
