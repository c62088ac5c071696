package reflection;

import kotlin.reflect.KType;

/** Stand-in for kotlin-reflect's internal empty vararg array. */
public final class ArrayDefaults {
    public static Object emptyArrayOf(KType type) {
        return new Object[0];
    }
}
