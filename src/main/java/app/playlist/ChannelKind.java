/*
 * Three-way classification of a playlist entry, declared in the order live, movie, episode.
 */
package app.playlist;

/** What an M3U entry is, by its URL: a live channel, a movie or a series episode. */
public enum ChannelKind {
    LIVE,
    MOVIE,
    EPISODE
}
