/*
 * tr hands the text as it is to MessageFormatter.format and returns the result.
 */
package i7;

import app.text.MessageFormatter;

/** UI text of a source text (MessageFormatter). */
public final class Messages {
    private Messages() {
    }

    public static String tr(String text) {
        return MessageFormatter.format(text);
    }
}
