/*
 * Turns channel names, titles and group names into keys, using regexes and TextNormalizer. The
 * static block builds two lookup tables from the JDK's ISO country list: the set of codes, and
 * each country's normalized English and German name mapped to its code, plus a few aliases.
 * channelKey strips a leading country tag, quality marks and all spaces. normalizedKey cleans
 * titles but keeps their words. countryCode, countryKey and countryFromGroup resolve codes or
 * names to an ISO code.
 */
package app.license;

import app.text.TextNormalizer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Channel, title and country keys for the M3U, Xtream and radio imports. Channel keys only keep
 * letters and digits, so "DE: Das Erste HD" and "Das Erste" share the key "daserste".
 */
public final class NameNormalizer {

    /** Groups: 1 series, 2 season, 3 episode, 4 title, e.g. "Tatort S01 E02 Der Fall". */
    public static final Regex EPISODE_PATTERN = new Regex("^(.*?)[\\s._-]*[Ss](\\d{1,3})[\\s._-]*[Ee](\\d{1,4})(?:[\\s._:-]+(.*))?$");
    /**
     * Matches only whole words: a letter directly beside the word blocks a match, so "Erotikfilm"
     * does not match. Digits and punctuation do not block, so "18+ Club" matches.
     */
    public static final Regex adultPattern = new Regex("(?:^|[^a-z])(xxx|adult|adults|erotik|erotic|porn|18\\+)(?:$|[^a-z])", RegexOption.IGNORE_CASE);
    /** A year in group 1. */
    public static final Regex yearPattern = new Regex("(?:^|\\D)((?:19|20)\\d{2})(?:\\D|$)");
    /** A leading country or provider tag such as "DE: ", "|DE| " or "[DE] ". */
    public static final Regex countryTagPattern = new Regex("^\\s*(?:\\|\\s*([A-Za-z]{2,3})\\s*\\||\\[\\s*([A-Za-z]{2,3})\\s*\\]|([A-Za-z]{2,3})\\s*[:|\u2502\u00bb>-])\\s*");
    /**
     * The lookahead leaves the following character unconsumed, so adjacent marks both match.
     * Examples: "HD", "4K", "1080p" and "720i" match, but "HDR" does not, because a letter
     * follows.
     */
    static final Regex qualityPattern = new Regex("(?:^|[^A-Za-z0-9])(UHD|FHD|HD|SD|4K|8K|\\d{3,4}[PpIi])(?=$|[^A-Za-z0-9])", RegexOption.IGNORE_CASE);
    /**
     * Removes [..] or {..} together with surrounding spaces. Parentheses are not included, so
     * "(2019)" stays.
     */
    static final Regex bracketPattern = new Regex("\\s*[\\[{][^\\]}]*[\\]}]\\s*");

    static final Map<String, String> countryNames = new HashMap<>();
    /**
     * Holds only two-letter ISO codes, so countryCode accepts no three-letter code directly.
     */
    static final Set<String> countryCodes = new HashSet<>();

    static {
        for (String code : Locale.getISOCountries()) {
            countryCodes.add(code);
            Locale locale = new Locale("", code);
            // Both languages map to the same code, so "germany" and "deutschland" both give "DE".
            // A later put with the same normalized name replaces the earlier one.
            countryNames.put(TextNormalizer.normalize(locale.getDisplayCountry(Locale.ENGLISH)).trim(), code);
            countryNames.put(TextNormalizer.normalize(locale.getDisplayCountry(Locale.GERMAN)).trim(), code);
        }
        // Aliases that are not display names of any ISO country.
        countryNames.put("uk", "GB");
        countryNames.put("england", "GB");
        countryNames.put("usa", "US");
    }

    private NameNormalizer() {
    }

    /** The key form of a name; the same as channelKey, so keys and names share one index. */
    public static String normalize(String name) {
        return channelKey(name);
    }

    /** The display form: trimmed, without a leading country tag, single spaced. */
    public static String normalizeName(String name) {
        // Only a leading tag is removed. If nothing is left, as with "DE:", the trimmed original
        // is kept. Example: "DE: Das Erste  HD" becomes "Das Erste HD".
        String stripped = countryTagPattern.replaceFirst(name, "").trim();
        String result = stripped.isEmpty() ? name.trim() : stripped;
        return result.replaceAll("\\s+", " ");
    }

    public static String channelKey(String name) {
        String display = normalizeName(name);
        String withoutQuality = qualityPattern.replace(display, " ");
        // Example: "Das Erste HD" loses "HD", is normalized and loses its spaces, giving
        // "daserste".
        String key = TextNormalizer.normalize(withoutQuality).replace(" ", "");
        // A name made only of a quality mark, such as "HD", would leave an empty key, so the whole
        // normalized name, "hd", is used instead.
        return key.isEmpty() ? TextNormalizer.normalize(name).replace(" ", "") : key;
    }

    /** A movie or series title without quality marks and bracketed tags; a year in () stays. */
    public static String normalizedKey(String title) {
        // The country tag goes first, then bracketed parts, then quality marks, and spaces are
        // collapsed last.
        String cleaned = bracketPattern.replace(countryTagPattern.replaceFirst(title, ""), " ");
        cleaned = qualityPattern.replace(cleaned, " ").replaceAll("\\s+", " ").trim();
        // A title made only of tags falls back to the trimmed original, so the result is empty
        // only for a blank title.
        return cleaned.isEmpty() ? title.trim() : cleaned;
    }

    /** The quality mark of a name ("HD", "FHD", "4K", "1080p", ...), or null. */
    public static String qualityToken(String name) {
        kotlin.text.MatchResult match = qualityPattern.find(name, 0);
        // The mark is returned as written, so "fhd" keeps its case.
        return match == null ? null : match.getGroupValues().get(1);
    }

    /** An ISO country code from a code or a country name ("de", "Germany", "Deutschland"). */
    public static String countryCode(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        String upper = trimmed.toUpperCase(Locale.ROOT);
        // "UK" is not an ISO code, so it is checked before the code set.
        if (upper.equals("UK")) {
            return "GB";
        }
        // Only two-letter codes are accepted here. "DEU" goes on to the name lookup, which maps
        // display names, not codes.
        if (upper.length() == 2 && countryCodes.contains(upper)) {
            return upper;
        }
        // Normalized the same way as the table keys. An unknown name gives null.
        return countryNames.get(TextNormalizer.normalize(trimmed).trim());
    }

    /** The stored country of a stream or movie, as a code. */
    public static String countryKey(String country) {
        return countryCode(country);
    }

    /** A country from a group name such as "DE | Sport", "|DE| News" or "Germany". */
    public static String countryFromGroup(String group) {
        if (group == null) {
            return null;
        }
        // Groups 1 to 3 are the three alternative tag forms, "|DE|", "[DE]" and "DE:". The groups
        // that did not take part are "".
        kotlin.text.MatchResult match = countryTagPattern.find(group, 0);
        if (match != null) {
            for (String part : match.getGroupValues().subList(1, 4)) {
                // Only two-letter tags are tried. "ARD: Sport" skips "ARD" and falls to the name
                // lookup, where "ard: sport" is no country, so the result is null.
                if (part.length() == 2) {
                    String code = countryCode(part);
                    if (code != null) {
                        return code;
                    }
                }
            }
        }
        // The whole group must equal a country name. "Germany" gives "DE", but "Germany Sport"
        // gives null.
        return countryNames.get(TextNormalizer.normalize(group).trim());
    }
}
