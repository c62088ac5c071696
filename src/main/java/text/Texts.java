/*
 * Passes the text straight to MessageFormatter.format and returns its result; the private
 * constructor blocks instantiation.
 */
package text;

import app.text.MessageFormatter;

/** UI text of a source text (MessageFormatter). */
public final class Texts {
    private Texts() {
    }

    public static String of(String text) {
        return MessageFormatter.format(text);
    }
}
