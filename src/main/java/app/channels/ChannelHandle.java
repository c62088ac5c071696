/*
 * Builds a SortInfo from an attribute lookup. It asks the function for a country under several
 * keys, then for a genre text, and matches that text against the live-category and radio-genre
 * tables. The first non-blank value in key order wins.
 */
package app.channels;

import app.text.TextNormalizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The classification of one stream, worked out from its attributes: M3U attributes (tvg-country,
 * tvg-genre, group-title) or the tags of a radio-directory station (countrycode, tags).
 */
public final class ChannelHandle extends SortInfo {

    public ChannelHandle(String area, List categories, List genres) {
        super(area, categories, genres);
    }

    static ChannelHandle of(Function1 attribute) {
        String area = first(attribute, "tvg-country", "countrycode", "country");
        if (area != null) {
            // Only the first entry of a list is kept and upper-cased: "de; at" gives DE.
            area = area.split("[;,]")[0].trim().toUpperCase(Locale.ROOT);
        }
        // The same normalized text is matched against both tables, so a stream can get TV
        // categories and radio genres at once.
        String text = first(attribute, "tvg-genre", "genre", "tags", "group-title", "category");
        // Without genre text both lists stay null, whereas an empty list means text was present
        // but nothing matched.
        List categories = null;
        List genres = null;
        if (text != null) {
            String normalized = TextNormalizer.normalize(text);
            categories = new ArrayList(CategoryMatcher.match(normalized, CategoryMatcher.TABLES.liveCategories));
            genres = new ArrayList(CategoryMatcher.match(normalized, CategoryMatcher.TABLES.radioGenres));
        }
        // An empty first part, as in " ;DE", leaves the handle with a null area.
        return new ChannelHandle(area == null || area.isEmpty() ? null : area, categories, genres);
    }

    private static String first(Function1 attribute, String... keys) {
        for (String key : keys) {
            String value = (String) attribute.invoke(key);
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
