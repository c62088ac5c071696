/*
 * Supports filling default arguments: isInlineType is always false, and defaultPrimitiveValue maps
 * a Java primitive class to its zero value.
 */
package reflection;

import java.lang.reflect.Type;

import kotlin.reflect.KType;

/** The helpers that fill default arguments, which kotlin-reflect keeps internal. */
public final class ReflectionHelper {
    /** Whether the type is an inline (value) class; none is here. */
    public static boolean isInlineType(KType type) {
        return false;
    }

    /** The zero value of a primitive Java type, else null. */
    public static Object defaultPrimitiveValue(Type type) {
        // Each zero is boxed to its own wrapper type, so long.class gives Long 0L, not Integer 0.
        // Wrapper classes such as Integer.class and every other Type fall through to null.
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0.0;
        return null;
    }
}
