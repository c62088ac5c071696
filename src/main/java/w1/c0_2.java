package w1;

/** Stand-in for kotlin-metadata-jvm (not served): an outlined failed check. */
public final class c0_2 {
    public static void f(Object type, String message) {
        throw new IllegalStateException(message + type);
    }
}
