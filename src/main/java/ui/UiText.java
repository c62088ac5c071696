/*
 * Forwards the text to MessageFormatter.format and returns that result as is; the private
 * constructor prevents instances.
 */
package ui;

import app.text.MessageFormatter;

/** UI text of a source text (MessageFormatter). */
public final class UiText {
    private UiText() {
    }

    public static String of(String text) {
        return MessageFormatter.format(text);
    }
}
