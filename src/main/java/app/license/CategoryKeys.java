/*
 * Derives category keys from free text. Genre ids come from matching the normalized text against
 * CategoryMatcher's non-stop genre table. Provider keys come from the first provider term the
 * normalized group contains. combine matches group and genre as one text. subgenresOf matches the
 * keywords and drops ids the genre list already holds. Both join their ids with commas through a
 * LinkedHashSet, so match order is kept and repeats appear once.
 */
package app.license;

import app.channels.CategoryMatcher;
import app.text.TextNormalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** Category keys of movies and series: genre ids, streaming provider and sub-genres. */
public final class CategoryKeys {

    /** Provider names as they appear in group names, with the key stored for them. */
    static final String[][] providers = {{"netflix", "netflix"}, {"amazon", "amazon"}, {"prime video", "amazon"},
            {"disney", "disney"}, {"apple tv", "apple"}, {"sky", "sky"}, {"wow", "sky"}, {"paramount", "paramount"},
            {"rtl", "rtl"}, {"joyn", "joyn"}, {"magenta", "magenta"}, {"hbo", "hbo"}};

    private CategoryKeys() {
    }

    /** Genre ids found in the group and genre texts, comma separated, in table order; "" when none. */
    public static String combine(String group, String genre) {
        // Null parts become "" so the text never contains "null". The space keeps the group's last
        // word apart from the genre's first.
        String text = (group == null ? "" : group) + " " + (genre == null ? "" : genre);
        return join(ids(text));
    }

    /**
     * Scans providers in table order and returns the stored key of the first term found, so the
     * earlier row wins when several are named. For example, "Prime Video Filme" holds neither
     * "netflix" nor "amazon", matches "prime video" and gives "amazon". A null group, or no match,
     * gives null.
     */
    public static String providerOf(String group) {
        if (group == null) {
            return null;
        }
        String normalized = TextNormalizer.normalize(group);
        for (String[] provider : providers) {
            if (TextNormalizer.containsTerm(normalized, provider[0])) {
                return provider[1];
            }
        }
        return null;
    }

    /** Genre ids found in the TMDB keywords that the genres do not already hold. */
    public static String subgenresOf(String genres, String keywords) {
        // Null or blank keywords give "" without running the matcher.
        if (keywords == null || keywords.trim().isEmpty()) {
            return "";
        }
        LinkedHashSet<String> found = ids(keywords);
        if (genres != null) {
            // Entries of genres are compared as they stand, without trimming, so the list must be
            // comma separated without spaces. For example, genres "a,b" and keywords matching {b,
            // c} give "c".
            for (String genre : genres.split(",")) {
                found.remove(genre);
            }
        }
        return join(found);
    }

    private static LinkedHashSet<String> ids(String text) {
        List table = CategoryMatcher.TABLES.nonstopGenres;
        Collection matched = CategoryMatcher.match(TextNormalizer.normalize(text), table);
        // The set keeps the matcher's order and drops repeated ids. The unchecked cast relies on
        // match returning strings.
        return new LinkedHashSet<>((Collection<String>) matched);
    }

    private static String join(Collection<String> ids) {
        // An empty set joins to "".
        return String.join(",", new ArrayList<>(ids));
    }
}
