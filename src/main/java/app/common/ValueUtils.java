/*
 * Null-safe equality through Intrinsics.areEqual, and a hash through Objects.hashCode, which gives
 * 0 for null.
 */
package app.common;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/** Equality and hash codes of data-class fields. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashOf(Object value) {
        return Objects.hashCode(value);
    }
}
