/*
 * Serves as a base class; its static a throws UnsupportedOperationException whatever the flag, so
 * no caller ever receives a value.
 */
package g7;

/** The base of the KotlinClassMetadata kinds in a8 that readMetadata returns. */
public class d_2 {
    /**
     * The library initializer behind ServiceProvider's kinds 6 and 16. It always throws, and
     * nothing creates those kinds.
     */
    public static Object a(boolean flag) {
        throw new UnsupportedOperationException("unidentified initializer");
    }
}
