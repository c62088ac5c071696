/*
 * Holds one pattern for radio names with two anchored alternatives: a band tag at the start, a
 * format or bitrate mark at the end.
 */
package app.license;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Noise in radio station names: a leading band tag and trailing stream marks. */
public final class RadioNames {

    /**
     * In "FM: Radio One (MP3)" the alternatives match "FM: " and " (MP3)"; removing both leaves
     * "Radio One".
     */
    public static final Regex noisePattern = new Regex("^(?:FM|AM|UKW|DAB\\+?|WEBRADIO)\\s*[:|\u00bb>-]\\s*|\\s*[(\\[]?\\b(?:MP3|AAC\\+?|OGG|\\d{2,3}\\s*kbps|HQ|LQ|Stream)\\b[)\\]]?\\s*$", RegexOption.IGNORE_CASE);

    private RadioNames() {
    }
}
