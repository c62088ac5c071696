/*
 * Both checks are static and keep no state; they read three constant tables: audio file
 * extensions, words for radio, and a pattern for name prefixes.
 */
package app.license;

import app.text.TextNormalizer;
import java.util.List;
import java.util.Locale;

/**
 * Detects radio streams by their URL and radio channels by their name.
 */
public abstract class RadioStreamDetector {
    public static final java.util.List<String> audioExtensions = l6.o_2.m0(new String[]{".mp3", ".aac", ".ogg", ".opus", ".m4a", ".flac", ".pls", ".oga"});
    public static final java.util.List<String> radioWords = l6.o_2.m0(new String[]{"radio", "radyo", "r\u00e1dio", "webradio", "h\u00f6rfunk", "horfunk"});
    /**
     * Matches a leading band or label tag such as "FM:", "Radio |" or "DAB+ -" in any case, along
     * with the separator and the spaces around it.
     */
    public static final kotlin.text.Regex radioPrefixPattern = new kotlin.text.Regex("^(?:FM|AM|UKW|DAB\\+?|RADIO|WEBRADIO)\\s*[:|\u2af8\u00bb>-]\\s*", kotlin.text.RegexOption.IGNORE_CASE);

    public static final boolean isStreamUrl(String url) {
        String fragmentCut = v9.p_2.J0('?', url, url);
        String clean = v9.p_2.J0('#', fragmentCut, fragmentCut);
        // Lowercasing with Locale.ROOT keeps every later extension, path and host test independent
        // of the default locale.
        String path = clean.toLowerCase(java.util.Locale.ROOT);
        List<String> list = audioExtensions;
        if (list == null || !list.isEmpty()) {
            for (String extension : list) {
                if (v9.x_2.T(path, extension, false)) {
                    return true;
                }
            }
        }
        // These path markers are tested only after no extension matched; any match returns true.
        if (v9.x_2.T(path, "/;", false)) {
            return true;
        }
        if (v9.x_2.T(path, ";stream.nsv", false)) {
            return true;
        }
        if (v9.x_2.T(path, "/;stream", false)) {
            return true;
        }
        String fqdn = v9.p_2.G0(path, "://", path);
        String host = v9.p_2.J0('/', fqdn, fqdn);
        // The host is tested against a fixed set of prefixes and suffixes; the first match returns
        // true, and if none match the URL does not count as a stream.
        if (v9.x_2.b0(host, "icecast.", false) || v9.p_2.c0(host, ".icecast.", false) || v9.x_2.b0(host, "stream.laut.fm", false) || v9.x_2.T(host, ".stream.laut.fm", false) || v9.x_2.T(host, "streamtheworld.com", false) || v9.x_2.b0(host, "streams.radio", false) || v9.x_2.T(host, ".radiohost.de", false)) {
            return true;
        }
        return false;
    }

    public static final boolean isRadioName(String name) {
        if (name != null) {
            String lo = TextNormalizer.normalize(name);
            // Names matching either listed phrase return false before the word list is consulted,
            // even if they contain a radio word.
            if (!v9.p_2.c0(lo, " radio bremen ", false) && !v9.p_2.c0(lo, " radio tv ", false)) {
                List<String> words = radioWords;
                if (words == null || !words.isEmpty()) {
                    for (String word : words) {
                        // Each word goes through the same normalize call as the name and is
                        // wrapped in single spaces before the comparison.
                        if (v9.p_2.c0(lo, " " + v9.p_2.N0(TextNormalizer.normalize(word)).toString() + " ", false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
