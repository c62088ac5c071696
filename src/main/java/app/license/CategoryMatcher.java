/*
 * Maps free text to genre ids using a fixed, ordered list of Genre entries, each with an id, a
 * display label and keyword stems. matchCategories normalizes the input once and reports every
 * genre that has a keyword found in it. The result follows list order, not where the keywords
 * occur in the text.
 */
package app.license;

import app.channels.Genre;

import java.util.ArrayList;
import java.util.List;

public abstract class CategoryMatcher {
    /**
     * The order here is the order of ids returned by matchCategories. Several keywords are stems
     * such as "politi" or "geschicht", and several are spelled without umlauts ("borse",
     * "horspiel"), so they only hit text whose normalized form is spelled the same way.
     */
    public static final List categories = l6.o_2.m0(
            new Genre[]{
            new Genre(
            "news", "Nachrichten & Politik", l6.o_2.m0(new String[]{"news", "nachricht", "politi", "government", "regierung", "daily news", "tagesschau", "aktuell"})
            ),
            new Genre("knowledge", "Wissen", l6.o_2.m0(new String[]{"science", "wissen", "education", "bildung", "technolog", "technik", "natur", "physik", "biolog", "mathemat", "medizin", "learning"})),
            new Genre("comedy", "Comedy", l6.o_2.m0(new String[]{"comedy", "humor", "lustig", "improv", "satire", "kabarett"})),
            new Genre("truecrime", "True Crime", l6.o_2.m0(new String[]{"true crime", "truecrime", "verbrechen", "krimi", "mord", "crime"})),
            new Genre("history", "Geschichte", l6.o_2.m0(new String[]{"history", "geschicht", "historisch"})),
            new Genre("society", "Gesellschaft", l6.o_2.m0(new String[]{"society", "gesellschaft", "culture", "kultur", "philosoph", "religion", "spirituality", "relationships", "beziehung", "personal journals", "documentary", "dokumentar"})),
            new Genre("business", "Wirtschaft", l6.o_2.m0(new String[]{"business", "wirtschaft", "finanz", "invest", "karriere", "career", "marketing", "entrepreneur", "geld", "borse"})),
            new Genre("sports", "Sport", l6.o_2.m0(new String[]{"sport", "fussball", "football", "soccer", "bundesliga", "tennis", "formel 1", "basketball", "running", "laufen"})),
            new Genre("health", "Gesundheit", l6.o_2.m0(new String[]{"health", "gesundheit", "fitness", "mental", "nutrition", "ernahrung", "psycholog", "medicine"})),
            new Genre("kids", "Kinder & Familie", l6.o_2.m0(new String[]{"kids", "kinder", "family", "familie", "parenting", "eltern"})),
            new Genre("fiction", "Hörspiel & Geschichten", l6.o_2.m0(new String[]{"fiction", "horspiel", "horbuch", "drama", "geschichten", "stories", "audiobook", "literatur", "books", "bucher"})),
            new Genre("culture", "Kultur & Unterhaltung", l6.o_2.m0(new String[]{"arts", "kunst", "music", "musik", "tv film", "film", "leisure", "freizeit", "games", "spiele", "entertainment", "unterhaltung", "design", "food", "essen"})),
            new Genre("other", "Weitere", l6.v_2.j)}
    );

    // Returns the ids of all categories whose keywords occur in the normalized text.
    public static final ArrayList<String> matchCategories(String str) {
        List rules = TextRules.rules;
        // The input is normalized once up front, so every keyword test below runs against the same
        // prepared string.
        String normalized = app.text.TextNormalizer.normalize(str);

        ArrayList<Genre> matched = new ArrayList<>();

        for (Genre category : (List<Genre>) categories) {
            List<String> keywords = (List<String>) category.keywords;

            // A genre whose keyword list is empty is skipped and can never appear in the result.
            if (keywords != null && keywords.isEmpty()) continue;

            for (String keyword : keywords) {
                List keywordRules = TextRules.rules;
                // Throws NullPointerException if the keyword list holds a null entry.
                keyword.getClass();
                boolean matches = app.text.TextNormalizer.containsTerm(normalized, keyword);
                if (matches) {
                    // The break after the first hit adds each genre at most once. For example,
                    // text containing both "fussball" and "tennis" yields "sports" a single time.
                    matched.add(category);
                    break;
                }
            }
        }
        ArrayList<String> ids = new ArrayList<>(l6.p_2.s0(matched, 10));
        // Ids are copied in matched order; an input that hits nothing gives an empty list, not
        // null.
        for (Genre category : matched) {
            ids.add(category.id);
        }
        return ids;
    }
}
