package g7;

/** Stand-in for kotlin-metadata-jvm (not served): the KotlinClassMetadata base of the a8 kinds. */
public class d_2 {
    /**
     * The library initializer behind ServiceProvider's kinds 6 and 16. It is not identified, and
     * nothing creates those kinds.
     */
    public static Object a(boolean flag) {
        throw new UnsupportedOperationException("unidentified initializer");
    }
}
