/*
 * Gives Java Kotlin's collectionSizeOrDefault. s0 returns the real size when the iterable is a
 * Collection, otherwise defaultSize, which is useful as a presizing hint.
 */
package l6;

import kotlin.collections.CollectionsKt;

/** The size of a collection, or the given default for other iterables. */
public final class p_2 {
    private p_2() {
    }

    public static int s0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
