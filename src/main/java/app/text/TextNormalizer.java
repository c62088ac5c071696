/*
 * Makes texts comparable by word: normalize reduces a text to space-separated runs of a to z and 0
 * to 9 with a space at both ends, and containsTerm checks a term against that form.
 */
package app.text;

import app.license.TextRules;

import java.util.List;
import java.util.Locale;

/**
 * Text matching for the keyword tables: lower-cases, folds accents by TextRules.rules, turns every
 * other character into a space and pads the result with one space on each side, so " radio " finds
 * the word radio.
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        // The folding rules run after lower-casing and in list order, so a rule's first string
        // must be lower-case to ever match.
        for (String[] rule : (List<String[]>) TextRules.rules) {
            lower = lower.replace(rule[0], rule[1]);
        }
        StringBuilder out = new StringBuilder(lower.length() + 2).append(' ');
        for (int i = 0; i < lower.length(); i++) {
            char ch = lower.charAt(i);
            boolean word = (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9');
            // Runs of other characters collapse into one space.
            if (word) {
                out.append(ch);
            } else if (out.charAt(out.length() - 1) != ' ') {
                out.append(' ');
            }
        }
        // Example: "Rock-Radio" gives " rock radio ", and this step adds the closing space because
        // the text ended on a letter.
        if (out.charAt(out.length() - 1) != ' ') {
            out.append(' ');
        }
        return out.toString();
    }

    /** A term counts when it starts at a word start of the normalized text. */
    public static boolean containsTerm(String normalized, String term) {
        // Only the start is anchored, so the term radio also matches radiohead.
        return normalized.contains(" " + term);
    }
}
