/*
 * Builds match keys from titles: one step strips tags and quality marks, the other normalizes
 * through TextNormalizer and trims the result.
 */
package app.license;

import app.text.TextNormalizer;

/** Match keys of movie and series titles. */
public final class TitleCleaner {

    private TitleCleaner() {
    }

    /** The title without a leading country tag and quality marks. */
    public static String cleanTitle(String title) {
        // Only the first country-tag match is removed; each quality match then becomes a space and
        // only the ends are trimmed, so inner double spaces can remain.
        return NameNormalizer.qualityPattern.replace(NameNormalizer.countryTagPattern.replaceFirst(title, ""), " ").trim();
    }

    /** Lower-case, accents folded, punctuation as single spaces. */
    public static String normalizeKey(String title) {
        // Trims after normalizing, so spaces produced at the ends are dropped.
        return TextNormalizer.normalize(title).trim();
    }
}
