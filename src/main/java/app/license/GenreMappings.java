package app.license;

public final class GenreMappings {
    public static final v9.n_2 languageSuffixPattern;
    public static final v9.n_2 articlePrefixPattern;

    static {
        // Genre ids mapped to genre keys; both maps are built but not kept.
        l6.a0_2.T(new k6.i_2[]{new k6.i_2(28, "action"), new k6.i_2(12, "adventure"), new k6.i_2(16, "animation"), new k6.i_2(35, "comedy"), new k6.i_2(80, "crime"), new k6.i_2(99, "documentary"), new k6.i_2(18, "drama"), new k6.i_2(10751, "family"), new k6.i_2(14, "scifi"), new k6.i_2(36, "war"), new k6.i_2(27, "horror"), new k6.i_2(10402, "music"), new k6.i_2(9648, "mystery"), new k6.i_2(10749, "romance"), new k6.i_2(878, "scifi"), new k6.i_2(53, "crime"), new k6.i_2(10752, "war"), new k6.i_2(37, "western")});
        // Some values join two genres with a comma, and several ids share one genre key.
        l6.a0_2.T(new k6.i_2[]{new k6.i_2(10759, "action,adventure"), new k6.i_2(16, "animation"), new k6.i_2(35, "comedy"), new k6.i_2(80, "crime"), new k6.i_2(99, "documentary"), new k6.i_2(18, "drama"), new k6.i_2(10751, "family"), new k6.i_2(10762, "family"), new k6.i_2(9648, "mystery"), new k6.i_2(10764, "reality"), new k6.i_2(10765, "scifi"), new k6.i_2(10766, "drama"), new k6.i_2(10768, "war"), new k6.i_2(37, "western")});
        // End-anchored and needs whitespace before the tag. It matches " GER" in "Film GER" but
        // nothing in "FilmGER".
        languageSuffixPattern = new v9.n_2("\\s+(DE|GER|DEU|EN|ENG|MULTI|OMU|OV|DUAL)\\s*$", 0);
        // Needs whitespace after the article, so "the matrix" matches "the " and "theory" does not
        // match.
        articlePrefixPattern = new v9.n_2("^(the|a|an|der|die|das|le|la|les|el|il)\\s+");
    }
}
