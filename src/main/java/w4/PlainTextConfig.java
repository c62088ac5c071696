/*
 * a and b are raw insertion-ordered collections, so iteration follows registration order; c starts
 * null until a charset is assigned.
 */
package w4;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** The HttpPlainText plugin's charset settings: a holds the registered charsets, b their weights, c the response fallback. */
public final class PlainTextConfig {
    public final LinkedHashSet a = new LinkedHashSet();
    public final LinkedHashMap b = new LinkedHashMap();
    public Charset c;
}
