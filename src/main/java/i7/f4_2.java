/*
 * Static reflection lookups that answer null or false for any input, plus two small interfaces
 * describing a function's caller and a property's backing field.
 */
package i7;

/** UtilKt functions, which kotlin-reflect keeps internal. */
public final class f4_2 {
    public static Caller a(kotlin.reflect.KFunction function) { return null; }

    public static PropertyData b(kotlin.reflect.KProperty property) { return null; }

    /**
     * h and j answer false for every type and r gives null, so code that branches on them always
     * takes the negative path.
     */
    public static boolean h(kotlin.reflect.KType type) { return false; }

    public static boolean j(kotlin.reflect.KType type) { return false; }

    public static kotlin.reflect.KType r(kotlin.reflect.KType type) { return null; }

    public static Class p(r7.y_2 descriptor) { return null; }

    /** A function's caller holder (o) and its member (b). */
    public interface Caller {
        Caller o();

        java.lang.reflect.Member b();
    }

    /** A property's backing field (A). */
    public interface PropertyData {
        java.lang.reflect.Field A();
    }
}
