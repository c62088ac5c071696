/*
 * emptyArrayOf ignores the type and returns a new zero-length Object array on each call.
 */
package reflection;

import kotlin.reflect.KType;

/** The empty vararg array, which kotlin-reflect keeps internal. */
public final class ArrayDefaults {
    public static Object emptyArrayOf(KType type) {
        return new Object[0];
    }
}
