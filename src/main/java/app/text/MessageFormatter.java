/*
 * Fills named placeholders by plain text replacement, one argument pair at a time, in array order.
 */
package app.text;

import kotlin.Pair;

/**
 * The app's texts: the German source text is the UI text; each "{name}" is replaced by the value
 * of the argument pair of that name.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String template, Pair[] args) {
        String text = template;
        for (Pair arg : args) {
            // A null value is written as the text null, and a placeholder with no matching pair
            // stays as it is.
            text = text.replace("{" + arg.getFirst() + "}", String.valueOf(arg.getSecond()));
        }
        return text;
    }

    public static String format(String template) {
        return format(template, new Pair[0]);
    }
}
