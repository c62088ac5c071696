/*
 * Derives a match key from a raw title by running it through TitleCleaner.cleanTitle and then
 * normalizeKey, and pairs that key with the untouched title. A null title gives null, and so does
 * a title whose key comes out empty.
 */
package app.parse;

import app.license.TitleCleaner;

/** Splits a title into its base title; null for a title without letters or digits. */
public final class TitleParser {

    private TitleParser() {
    }

    public static ParsedTitle parse(String title) {
        if (title == null) {
            return null;
        }
        String base = TitleCleaner.normalizeKey(TitleCleaner.cleanTitle(title));
        return base.isEmpty() ? null : new ParsedTitle(base, title);
    }
}
