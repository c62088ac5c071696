/*
 * Static initialization builds two tables from numeric genre ids to genre keys and compiles two
 * public patterns, the first of which MatchIndex.find uses to strip language tags from titles.
 */
package app.license;

public final class GenreMappings {
    public static final kotlin.text.Regex languageSuffixPattern;
    public static final kotlin.text.Regex articlePrefixPattern;

    static {
        // Genre ids mapped to genre keys; both maps are built but not kept.
        l6.a0_2.T(new kotlin.Pair[]{new kotlin.Pair(28, "action"), new kotlin.Pair(12, "adventure"), new kotlin.Pair(16, "animation"), new kotlin.Pair(35, "comedy"), new kotlin.Pair(80, "crime"), new kotlin.Pair(99, "documentary"), new kotlin.Pair(18, "drama"), new kotlin.Pair(10751, "family"), new kotlin.Pair(14, "scifi"), new kotlin.Pair(36, "war"), new kotlin.Pair(27, "horror"), new kotlin.Pair(10402, "music"), new kotlin.Pair(9648, "mystery"), new kotlin.Pair(10749, "romance"), new kotlin.Pair(878, "scifi"), new kotlin.Pair(53, "crime"), new kotlin.Pair(10752, "war"), new kotlin.Pair(37, "western")});
        // Several ids share one key here, and 10759 maps to the comma-joined pair
        // "action,adventure" rather than a single key.
        l6.a0_2.T(new kotlin.Pair[]{new kotlin.Pair(10759, "action,adventure"), new kotlin.Pair(16, "animation"), new kotlin.Pair(35, "comedy"), new kotlin.Pair(80, "crime"), new kotlin.Pair(99, "documentary"), new kotlin.Pair(18, "drama"), new kotlin.Pair(10751, "family"), new kotlin.Pair(10762, "family"), new kotlin.Pair(9648, "mystery"), new kotlin.Pair(10764, "reality"), new kotlin.Pair(10765, "scifi"), new kotlin.Pair(10766, "drama"), new kotlin.Pair(10768, "war"), new kotlin.Pair(37, "western")});
        // Whitespace, then one listed tag in any case, then optional trailing spaces at the end:
        // "Title ger " matches " ger ", while "GER Title" does not match.
        languageSuffixPattern = new kotlin.text.Regex("\\s+(DE|GER|DEU|EN|ENG|MULTI|OMU|OV|DUAL)\\s*$", kotlin.text.RegexOption.IGNORE_CASE);
        // Lacks IGNORE_CASE, so only lowercase articles match, and whitespace must follow: "the
        // movie" matches, "The Movie" and "there" do not.
        articlePrefixPattern = new kotlin.text.Regex("^(the|a|an|der|die|das|le|la|les|el|il)\\s+");
    }
}
