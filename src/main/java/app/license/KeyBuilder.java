/*
 * Finds a language tag in a name or group with one regex. Two maps, filled once in the static
 * block, turn tags and country codes into lower-case language keys. normalize returns the tag
 * found. language picks a key in a fixed priority: the given language, then the tag, then the
 * country.
 */
package app.license;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** The language tag of a stream, movie or series and its language key. */
public final class KeyBuilder {

    /**
     * A tag must stand alone. Before it comes the start, whitespace or one of [ ( | : -. After it
     * comes the end, whitespace or one of ] ) | : -. Case is ignored, so "Film [ger]" matches
     * "ger". MULTI and DUAL match but have no entry in tagLanguages.
     */
    static final Regex tagPattern = new Regex("(?:^|[\\s\\[(|:-])(DE|GER|DEU|EN|ENG|FR|FRA|IT|ITA|ES|ESP|TR|TUR|PL|NL|AR|RU|OV|OMU|MULTI|DUAL)(?:$|[\\s\\])|:-])", RegexOption.IGNORE_CASE);
    static final Map<String, String> tagLanguages = new HashMap<>();
    static final Map<String, String> countryLanguages = new HashMap<>();

    static {
        // Pairs of tag and key. OMU shares the key "ov" with OV.
        String[] tags = {"DE", "de", "GER", "de", "DEU", "de", "EN", "en", "ENG", "en", "FR", "fr", "FRA", "fr", "IT", "it", "ITA", "it",
                "ES", "es", "ESP", "es", "TR", "tr", "TUR", "tr", "PL", "pl", "NL", "nl", "AR", "ar", "RU", "ru", "OV", "ov", "OMU", "ov"};
        for (int i = 0; i < tags.length; i += 2) {
            tagLanguages.put(tags[i], tags[i + 1]);
        }
        // Pairs of country code and key. Several countries share one language, for instance AT and
        // CH map to "de".
        String[] countries = {"DE", "de", "AT", "de", "CH", "de", "LI", "de", "GB", "en", "US", "en", "IE", "en", "AU", "en", "CA", "en",
                "FR", "fr", "BE", "fr", "IT", "it", "ES", "es", "TR", "tr", "PL", "pl", "NL", "nl", "RU", "ru", "PT", "pt", "BR", "pt"};
        for (int i = 0; i < countries.length; i += 2) {
            countryLanguages.put(countries[i], countries[i + 1]);
        }
    }

    private KeyBuilder() {
    }

    /** The language tag in the name, else in the group ("DE", "EN", "OV", ...), upper-case; null when none. */
    public static String normalize(String name, String group) {
        // A tag in the name wins over one in the group. Example: name "Tatort DE" with group "EN
        // Filme" gives "DE".
        String tag = find(name);
        return tag != null ? tag : group == null ? null : find(group);
    }

    private static String find(String text) {
        MatchResult match = tagPattern.find(text, 0);
        // Group 1 is the bare tag. Upper-casing with Locale.ROOT keeps "ita" as "ITA" under any
        // default locale, so the map lookups match.
        return match == null ? null : match.getGroupValues().get(1).toUpperCase(Locale.ROOT);
    }

    /** The language key: the given language, else the tag's language, else the country's language; "" when none is known. */
    public static String language(String tag, String language, String country) {
        // A blank language counts as absent.
        if (language != null && !language.trim().isEmpty()) {
            String lower = language.trim().toLowerCase(Locale.ROOT);
            // A given language longer than two letters that is a known tag becomes its key, so
            // "ENG" gives "en". Anything else is returned lower-cased as given: "de" stays "de"
            // and "german" stays "german".
            return lower.length() > 2 && tagLanguages.containsKey(lower.toUpperCase(Locale.ROOT)) ? tagLanguages.get(lower.toUpperCase(Locale.ROOT)) : lower;
        }
        // The tag is looked up as it stands. Tags from normalize are already upper case, and MULTI
        // or DUAL fall through to the country.
        if (tag != null && tagLanguages.containsKey(tag)) {
            return tagLanguages.get(tag);
        }
        // Example: country "at" gives "de". A null or unknown country gives "".
        return country == null ? "" : countryLanguages.getOrDefault(country.toUpperCase(Locale.ROOT), "");
    }
}
