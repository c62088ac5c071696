/*
 * Immutable value for one TMDB match, holding the key, matched id, genres, poster, keywords and TV
 * genres. equals and hashCode cover all six fields in declaration order.
 */
package app.store;

import app.util.Strings;

public final class TmdbMatchRow {
    /**
     * key and genres are used with no null test in equals and hashCode, so they must be non-null;
     * the other four fields may be null.
     */
    public final String key;
    /**
     * Boxed id that may be null; hashCode adds 0 in that case.
     */
    public final Long tmdbId;
    public final String genres;
    public final String poster;
    public final String keywords;
    public final String tvGenres;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TmdbMatchRow) {
                TmdbMatchRow tmdbMatchRow = (TmdbMatchRow) obj;
                if (this.key.equals(tmdbMatchRow.key) && a7.k_2.b(this.tmdbId, tmdbMatchRow.tmdbId) && this.genres.equals(tmdbMatchRow.genres) && a7.k_2.b(this.poster, tmdbMatchRow.poster) && a7.k_2.b(this.keywords, tmdbMatchRow.keywords) && a7.k_2.b(this.tvGenres, tmdbMatchRow.tvGenres)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from key's hash times 31, adds tmdbId's hash or 0, multiplies by 31, then folds
        // in genres through Strings.hashInto. Each later nullable field adds its hash or 0, and
        // all but tvGenres then multiply by 31.
        int keyHash = this.key.hashCode() * 31;
        Long tmdbId = this.tmdbId;
        int result = Strings.hashInto((keyHash + (tmdbId == null ? 0 : tmdbId.hashCode())) * 31, 31, this.genres);
        String poster = this.poster;
        result = (result + (poster == null ? 0 : poster.hashCode())) * 31;
        String keywords = this.keywords;
        result = (result + (keywords == null ? 0 : keywords.hashCode())) * 31;
        String tvGenres = this.tvGenres;
        return result + (tvGenres != null ? tvGenres.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints under the label AllTmdbMatches with snake_case names, with a null field shown as
        // the text null.
        StringBuilder builder = new StringBuilder("AllTmdbMatches(key=");
        builder.append(this.key);
        builder.append(", tmdb_id=");
        builder.append(this.tmdbId);
        builder.append(", genres=");
        builder.append(this.genres);
        builder.append(", poster=");
        builder.append(this.poster);
        builder.append(", keywords=");
        builder.append(this.keywords);
        builder.append(", tv_genres=");
        return builder.append(this.tvGenres).append(")").toString();
    }

    public TmdbMatchRow(String key, Long tmdbId, String genres, String poster, String keywords, String tvGenres) {
        this.key = key;
        this.tmdbId = tmdbId;
        this.genres = genres;
        this.poster = poster;
        this.keywords = keywords;
        this.tvGenres = tvGenres;
    }
}
