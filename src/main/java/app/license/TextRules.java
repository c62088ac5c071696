/*
 * Holds the letter folding pairs as a list of two-element string arrays: element 0 is the text to
 * replace and element 1 its replacement. A replacement can be longer than its source, as with one
 * letter becoming "ss", so folded text can grow. Arrays.asList gives a fixed-size list backed by
 * its array: entries cannot be added or removed, but each pair array can still be changed in
 * place.
 */
package app.license;

import java.util.Arrays;
import java.util.List;

/**
 * Folding rules of TextNormalizer: each pair replaces the first text by the second, so "Börse"
 * is matched as "borse" and "Fußball" as "fussball".
 */
public final class TextRules {

    public static final List rules = Arrays.asList(
            new String[]{"\u00e4", "a"}, new String[]{"\u00f6", "o"}, new String[]{"\u00fc", "u"}, new String[]{"\u00df", "ss"},
            new String[]{"\u00e0", "a"}, new String[]{"\u00e1", "a"}, new String[]{"\u00e2", "a"}, new String[]{"\u00e3", "a"},
            new String[]{"\u00e5", "a"}, new String[]{"\u00e7", "c"}, new String[]{"\u00e8", "e"}, new String[]{"\u00e9", "e"},
            new String[]{"\u00ea", "e"}, new String[]{"\u00eb", "e"}, new String[]{"\u00ec", "i"}, new String[]{"\u00ed", "i"},
            new String[]{"\u00ee", "i"}, new String[]{"\u00ef", "i"}, new String[]{"\u00f1", "n"}, new String[]{"\u00f2", "o"},
            new String[]{"\u00f3", "o"}, new String[]{"\u00f4", "o"}, new String[]{"\u00f5", "o"}, new String[]{"\u00f8", "o"},
            new String[]{"\u00f9", "u"}, new String[]{"\u00fa", "u"}, new String[]{"\u00fb", "u"}, new String[]{"\u00fd", "y"},
            new String[]{"\u0131", "i"}, new String[]{"\u015f", "s"}, new String[]{"\u011f", "g"});

    private TextRules() {
    }
}
