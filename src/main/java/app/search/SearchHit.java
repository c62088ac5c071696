/*
 * Holds one hit and its score. Because score is a raw Comparable, ordering hits relies on every
 * score being of one mutually comparable type.
 */
package app.search;

/** One directory search result with its score (higher first where results are ranked). */
public final class SearchHit {
    public final Object item;
    public final Comparable score;

    public SearchHit(Object item, Comparable score) {
        this.item = item;
        this.score = score;
    }
}
