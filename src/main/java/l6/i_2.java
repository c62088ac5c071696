/*
 * Static Java access to Kotlin array functions; each call returns a new list, set or string.
 */
package l6;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Array functions, handing on to ArraysKt and SetsKt. */
public final class i_2 {
    private i_2() {
    }

    /**
     * Null elements are dropped and the rest keep their order.
     */
    public static List h0(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /**
     * Duplicates are dropped and the first-seen order is kept.
     */
    public static Set v0(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** The bytes joined without separator, each through the transform. */
    public static String o0(byte[] bytes, Function1 transform) {
        // No separator, prefix or postfix and no limit, so "..." never appears; with a transform
        // giving two hex digits, bytes {1, 15} give "010f".
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    public static List u0(Object[] elements) {
        return ArraysKt.toList(elements);
    }
}
