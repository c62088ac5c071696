/*
 * Static-only wrapper: translate hands the text to MessageFormatter.format, and the private
 * constructor prevents instances.
 */
package app.i18n;

import app.text.MessageFormatter;

/** UI text of a source text (MessageFormatter). */
public final class Localizer {
    private Localizer() {
    }

    public static String translate(String text) {
        return MessageFormatter.format(text);
    }
}
