// Stand-in for Media3's Util.toUpperInvariant (player engine not served here), under the name the code uses (compile only).
package text;

import java.util.Locale;

public final class CaseUtil {
    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
