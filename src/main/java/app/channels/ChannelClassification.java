/*
 * Holds one channel's result in final fields set once by the constructor; genres is any Iterable,
 * while nonstopGenres is a List.
 */
package app.channels;

import java.util.List;

/** The result of classifying one channel: kind "radio", "nonstop" or "tv", and its genres. */
public final class ChannelClassification {
    public final String kind;
    public final Iterable genres;
    public final List nonstopGenres;

    public ChannelClassification(String kind, Iterable genres, List nonstopGenres) {
        this.kind = kind;
        this.genres = genres;
        this.nonstopGenres = nonstopGenres;
    }
}
