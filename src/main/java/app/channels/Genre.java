/*
 * Holds an id, a label and a keyword list; CategoryMatcher.match selects it when any keyword
 * occurs in the text.
 */
package app.channels;

import java.util.List;

/** One category of a keyword table: its id, its label and the keywords that select it. */
public final class Genre {
    public final String id;
    public final String label;
    public final List keywords;

    public Genre(String id, String label, List keywords) {
        this.id = id;
        this.label = label;
        this.keywords = keywords;
    }
}
