/*
 * Stores the given array itself, not a copy; an empty array has no key id.
 */
package app.media;

/** The ids of one match bucket; the first id keys the bucket. */
public final class IdSet {
    public final long[] ids;

    public IdSet(long[] ids) {
        this.ids = ids;
    }
}
