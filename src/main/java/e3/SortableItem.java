/*
 * Pairs an item of any type with a raw Comparable key; neither is checked, so either may be null.
 */
package e3;

/** A list item with its sort key. */
public final class SortableItem {
    public final Object item;
    public final Comparable sortKey;

    public SortableItem(Object item, Comparable sortKey) {
        this.item = item;
        this.sortKey = sortKey;
    }
}
