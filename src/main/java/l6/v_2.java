/*
 * Keeps one shared, read-only empty list in j for Java callers.
 */
package l6;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Holds the empty list. */
public final class v_2 {
    public static final List j = CollectionsKt.emptyList();

    private v_2() {
    }
}
