/*
 * Matches a normalized text against keyword tables. match returns each genre id that has a keyword
 * found in the text, and order sorts a set of ids by their table position. TABLES makes
 * ChannelClassifier.rules reachable here.
 */
package app.channels;

import app.text.TextNormalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/** Finds the categories of a table whose keywords occur in a text, in table order. */
public final class CategoryMatcher {

    public static final ClassifierRules TABLES = ChannelClassifier.rules;

    private CategoryMatcher() {
    }

    public static String normalize(String text) {
        return TextNormalizer.normalize(text);
    }

    /** Ids of the genres with a keyword in the normalized text; genres without keywords never match. */
    public static Collection match(String normalized, List table) {
        ArrayList<String> ids = new ArrayList<>();
        // The text must already have passed normalize, since keywords go to containsTerm and
        // nothing here normalizes again.
        for (Genre genre : (List<Genre>) table) {
            for (String keyword : (List<String>) genre.keywords) {
                if (TextNormalizer.containsTerm(normalized, keyword)) {
                    ids.add(genre.id);
                    // Stopping at the first hit lists a genre at most once, even when several of
                    // its keywords occur.
                    break;
                }
            }
        }
        return ids;
    }

    /** The ids of the set in the order of the table, each once. */
    public static Iterable order(List table, Set ids) {
        ArrayList<String> ordered = new ArrayList<>();
        for (Genre genre : (List<Genre>) table) {
            // Checking ordered keeps an id that appears twice in the table from being listed
            // twice.
            if (ids.contains(genre.id) && !ordered.contains(genre.id)) {
                ordered.add(genre.id);
            }
        }
        // Ids missing from the table follow in the set's own order: ids {x, news} with table
        // [news, sport] give [news, x].
        for (Object id : ids) {
            if (!ordered.contains(id)) {
                ordered.add((String) id);
            }
        }
        return ordered;
    }
}
