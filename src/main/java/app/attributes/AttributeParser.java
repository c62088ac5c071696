/*
 * Scans the text in one left-to-right pass and returns the pairs in the order they were first
 * seen. A repeated key overwrites the value but keeps its first position.
 */
package app.attributes;

import java.util.LinkedHashMap;
import java.util.Locale;

/** Reads key="value" (or key=value) attributes of #EXTM3U and #EXTINF lines; keys are lower-cased. */
public final class AttributeParser {

    private AttributeParser() {
    }

    public static LinkedHashMap<String, String> parse(String text) {
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        int length = text.length();
        int i = 0;
        while (i < length) {
            // Skips whatever cannot start a key, such as spaces, quotes, commas, the colon or a
            // leading #.
            while (i < length && !isKeyChar(text.charAt(i))) {
                i++;
            }
            int keyStart = i;
            while (i < length && isKeyChar(text.charAt(i))) {
                i++;
            }
            // A key run that reaches the end of the text or is not followed by '=' is dropped, and
            // scanning resumes one character later.
            if (i >= length || text.charAt(i) != '=' || keyStart == i) {
                // A bare word such as the duration "-1" carries no value.
                i++;
                continue;
            }
            // Locale.ROOT keeps the folding independent of the device locale, so TVG-ID and tvg-id
            // both become tvg-id.
            String key = text.substring(keyStart, i).toLowerCase(Locale.ROOT);
            i++;
            String value;
            if (i < length && (text.charAt(i) == '"' || text.charAt(i) == '\'')) {
                char quote = text.charAt(i);
                // An unclosed quote takes the rest of the text as the value; end then equals
                // length, and i moves one past it, which ends the loop.
                int end = text.indexOf(quote, i + 1);
                if (end < 0) {
                    end = length;
                }
                value = text.substring(i + 1, end);
                i = end + 1;
            } else {
                // An unquoted value stops at the next whitespace, so tvg-name=My Channel yields
                // only My.
                int start = i;
                while (i < length && !Character.isWhitespace(text.charAt(i))) {
                    i++;
                }
                value = text.substring(start, i);
            }
            // The trim also strips padding inside quotes: name=" News " stores News.
            attributes.put(key, value.trim());
        }
        return attributes;
    }

    private static boolean isKeyChar(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '-' || ch == '_';
    }
}
