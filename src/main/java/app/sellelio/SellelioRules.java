/*
 * Holds fixed lookup data for sorting media-library sources into categories. It has station names
 * mapped to categories in two tiers, genre ids mapped to categories, series name patterns and
 * keyword rows for free text. nameMatches and categoryOf are the two lookups done here. categoryOf
 * normalizes the text once and then walks the keyword rows in order. The static block fills both
 * station maps when the class loads.
 */
package app.sellelio;

import app.text.TextNormalizer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Category rules for media-library sources: series name patterns, categories by station, keyword
 * categories and TMDB genre ids (16 animation, 99 documentary, 10762 kids, 10763 news, ...).
 */
public final class SellelioRules {

    /**
     * These patterns are meant for nameMatches, so each one also hits words that begin with it,
     * such as "serie" in "serien".
     */
    public static final List<String> seriesPatterns = Arrays.asList("serie", "staffel", "folge", "sitcom", "telenovela", "soap");

    /**
     * Station keys must match exactly, case included, because these are plain HashMaps keyed by
     * string.
     */
    public static final Map<String, String> stationCategories = new HashMap<>();
    public static final Map<String, String> stationFallbackCategories = new HashMap<>();

    /**
     * Kept as an ordered list of pairs rather than a map, so several ids can share one category
     * and readers see them in this order.
     */
    public static final List<Pair<Integer, String>> genreCategories = Arrays.asList(new Pair<>(10762, "kids"),
            new Pair<>(99, "docs"), new Pair<>(10763, "news"), new Pair<>(80, "crime"), new Pair<>(9648, "crime"),
            new Pair<>(35, "comedy"), new Pair<>(10764, "show"), new Pair<>(10767, "show"), new Pair<>(16, "kids"),
            new Pair<>(18, "series"), new Pair<>(10765, "series"), new Pair<>(10759, "series"));

    /** Categories that episode titles alone may not give a series. */
    public static final Collection<String> blockedCategories = Arrays.asList("news", "sport");

    /** Genre ids that, without a kids-only id, make a "kids" series a plain series. */
    public static final Collection<Integer> kidsIds = Arrays.asList(16, 18, 35, 10751, 10759, 10765);
    /**
     * 10762 is the only kids-only id, and it is not listed in kidsIds.
     */
    public static final Collection<Integer> kidsOnlyIds = Arrays.asList(10762);

    /** Keywords (normalized form) and the category they give; the first hit wins. */
    static final String[][] keywords = {{"kinder", "kids"}, {"kika", "kids"}, {"sendung mit der maus", "kids"},
            {"tatort", "crime"}, {"krimi", "crime"}, {"soko", "crime"}, {"polizeiruf", "crime"}, {"mord", "crime"},
            {"doku", "docs"}, {"dokumentation", "docs"}, {"reportage", "docs"}, {"terra x", "docs"}, {"wissen", "docs"},
            {"nachrichten", "news"}, {"tagesschau", "news"}, {"heute journal", "news"}, {"magazin", "news"},
            {"comedy", "comedy"}, {"kabarett", "comedy"}, {"satire", "comedy"}, {"quiz", "show"}, {"show", "show"},
            {"talk", "show"}, {"sport", "sport"}, {"musik", "music"}, {"konzert", "music"}};

    static {
        stationCategories.put("KiKA", "kids");
        stationCategories.put("PHOENIX", "docs");
        stationCategories.put("ZDFinfo", "docs");
        stationFallbackCategories.put("ARTE.DE", "docs");
        stationFallbackCategories.put("3Sat", "docs");
        stationFallbackCategories.put("ZDFneo", "series");
        stationFallbackCategories.put("ONE", "series");
        stationFallbackCategories.put("funk.net", "show");
    }

    private SellelioRules() {
    }

    /** Whether the normalized name holds the pattern as a word start. */
    public static boolean nameMatches(String normalizedName, String pattern) {
        // Padding both sides with spaces anchors the pattern at a word start only. " die serien "
        // holds " serie" and matches, but "miniserie" does not match "serie".
        return (" " + normalizedName + " ").contains(" " + pattern);
    }

    public static String categoryOf(String text) {
        String normalized = TextNormalizer.normalize(text);
        // Row order settles ties. Text holding both "krimi" and "doku" as terms gives "crime",
        // because the crime rows come before the docs rows.
        for (String[] keyword : keywords) {
            if (TextNormalizer.containsTerm(normalized, keyword[0])) {
                return keyword[1];
            }
        }
        // When no keyword matches, the result is null, so callers need their own fallback.
        return null;
    }
}
