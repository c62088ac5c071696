/*
 * Static Java access to MessageFormatter.format for a single text, with no arguments.
 */
package i7;

import app.text.MessageFormatter;

/** UI text of a source text (MessageFormatter). */
public final class Localizer {
    private Localizer() {
    }

    public static String localize(String text) {
        return MessageFormatter.format(text);
    }
}
