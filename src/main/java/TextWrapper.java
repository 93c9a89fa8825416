import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextWrapper {
    public static String[] wrapText(String text, Font f, int width,
        int nextWidth) {
        if ((width <= 0) || (nextWidth <= 0)) {
            return new String[] { text };
        }

        final boolean newLine = text.indexOf('\n') != -1;
        int tLength = f.stringWidth(text);

        if (((tLength <= width) && !newLine) || (text.length() <= 1)) {
            return new String[] { text };
        } else {
            final Vector lines = new Vector();

            if (!newLine) {
                wrapLine(text, f, tLength, width, nextWidth, lines);
            } else {
                final char[] chars = text.toCharArray();
                int start = 0;

                for (int i = 0; i < chars.length; ++i) {
                    if ((chars[i] == '\n') || (i == chars.length - 1)) {
                        String substring = null;
                        if (i == chars.length - 1) {
                            substring = new String(chars, start, (i + 1) - start);
                        } else {
                            substring = new String(chars, start, i - start);
                        }

                        tLength = f.stringWidth(substring);

                        if (tLength <= width) {
                            lines.add(substring);
                        } else {
                            wrapLine(substring, f, tLength, width, nextWidth,
                                lines);
                        }

                        start = i + 1;
                        width = nextWidth;
                    }
                }
            }

            return (String[]) lines.toArray(new String[lines.size()]);
        }
    }

    public static void wrapLine(String text, final Font f, int tLength,
        int width, int nextWidth, final Vector lines) {
        final char[] chars = text.toCharArray();

        /*
         * Contains the index to the start of a substring that is wrapped.
         */
        int start = 0;

        /*
         * Wrapping is preferably done at a space or tab. When reaching the
         * width of the line, the line is split at the last one found.
         */
        int lastWordEnd = -1;
        int cLength = 0;

        /*
         * Contains the width up to the last space or tab.
         */
        int subStringWidth = 0;

        for (int i = 0; i < chars.length; ++i) {
            // Get the current character
            final char c = chars[i];

            /*
             * Get the width of the current character and add it to the current
             * width of the string length.
             */
            cLength += f.charWidth(c);

            // If this is a return
            if (c == '\n') {
                lines.add(new String(chars, start, i - start));
                lastWordEnd = -1;
                start = i + 1;
                cLength = 0;
                width = nextWidth;
                i = start;
            }

            // If the width of the current substring is too long to appear on
            // the screen
            else if (cLength >= width) {
                // If no space was found on this line
                if (lastWordEnd == -1) {
                    // Step back and break the line before this character,
                    // unless it is the first one on the line
                    if (i > start) {
                        i--;
                        lines.add(new String(chars, start, i + 1 - start));
                        start = i + 1;
                        cLength = 0;
                    }
                } 
                
                // If a space was found on this line
                else {
                    /*
                     * Keep only the width of the characters after the last
                     * space, because they are in the next line.
                     */
                    cLength -= subStringWidth;

                    // Add the clipped string to the array
                    lines.add(new String(chars, start, lastWordEnd - start));

                    // Set the start to the last found word
                    start = lastWordEnd + 1;
                    lastWordEnd = -1;
                }

                // Set the new width
                width = nextWidth;
            } 
            
            // If the current character is a space
            else if ((c == ' ') || (c == '\t')) {
                // Set the index to the last word in the string
                lastWordEnd = i;

                /*
                 * Keep track of the width incase the current last space does
                 * not get used.
                 */
                subStringWidth = cLength;
            }
        }

        // The rest of the characters make up one line.
        lines.add(new String(chars, start, chars.length - start));
    }
}
