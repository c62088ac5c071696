/*
 * Immutable value holding a series name, season and episode numbers and an optional title, with
 * equality and hashing over all four fields.
 */
package app.license;

public final class EpisodeName {
    public final String series;
    public final int season;
    public final int episode;
    public final String title;

    /**
     * Arguments come in the order season, episode, series, title, unlike the field order; swapping
     * series and title still compiles but yields a different value.
     */
    public EpisodeName(int season, int episode, String series, String title) {
        this.series = series;
        this.season = season;
        this.episode = episode;
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeName)) {
            return false;
        }
        EpisodeName episodeName = (EpisodeName) other;
        if (!a7.k_2.b(this.series, episodeName.series)) {
            return false;
        }
        if (this.season != episodeName.season) {
            return false;
        }
        if (this.episode != episodeName.episode) {
            return false;
        }
        return a7.k_2.b(this.title, episodeName.title);
    }

    public int hashCode() {
        // series is dereferenced without a null check, so it must be non-null for hashing; a null
        // title adds 0.
        int result = this.series.hashCode();
        int result2 = ((((result * 31) + Integer.hashCode(this.season)) * 31) + Integer.hashCode(this.episode)) * 31;
        String str = this.title;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "EpisodeName(series=" + this.series + ", season=" + this.season + ", episode=" + this.episode + ", title=" + this.title + ')';
    }
}
