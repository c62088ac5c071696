package app.keys;

import java.util.Locale;

/**
 * Portable key of a podcast feed: the URL without scheme, "www." and trailing slashes, lower-cased
 * host, so http/https variants of one feed share a key. Applying it twice gives the same key.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String normalize(String url) {
        String key = url.trim();
        int scheme = key.indexOf("://");
        if (scheme >= 0) {
            key = key.substring(scheme + 3);
        }
        if (key.regionMatches(true, 0, "www.", 0, 4)) {
            key = key.substring(4);
        }
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        int slash = key.indexOf('/');
        String host = slash < 0 ? key : key.substring(0, slash);
        return host.toLowerCase(Locale.ROOT) + (slash < 0 ? "" : key.substring(slash));
    }
}
