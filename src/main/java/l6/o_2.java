/*
 * Turns a Java varargs array into a read-only Kotlin list through listOf, keeping the element
 * order.
 */
package l6;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** listOf over an array. */
public final class o_2 {
    private o_2() {
    }

    public static List m0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
