// Stand-in for Media3's MediaLibraryInfo (player engine not served here), under the name the code uses.
package o;

import java.util.HashSet;

public final class a0_2 {
    /** Registered modules. */
    public static final HashSet a = new HashSet();
    /** Registered module names. */
    public static String b = "media3.common";
}
