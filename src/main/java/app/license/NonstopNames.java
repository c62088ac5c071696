/*
 * Lists the filler words stripped from non-stop channel names, and the pattern that turns a name
 * into a lookup key.
 */
package app.license;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Noise in non-stop channel names and the characters a lookup key keeps. */
public final class NonstopNames {

    /**
     * Words match only when whole, bounded by whitespace or the ends; the lookahead leaves the
     * next space in place, so in "tv channel" both words match.
     */
    public static final Regex noisePattern = new Regex("(?:^|\\s)(?:24/7|7/24|24 7|nonstop|non stop|tv|channel|kanal)(?=\\s|$)", RegexOption.IGNORE_CASE);
    /**
     * Only lower-case letters and digits survive, so a name must be lower-cased before this
     * pattern strips the rest.
     */
    public static final Regex keyPattern = new Regex("[^a-z0-9]+");

    private NonstopNames() {
    }
}
