/*
 * Content kinds. SinkFactory switches on their ordinals, so order matters.
 */
package app.xtream.sync;

public enum PlaylistType {
    M3U,
    CATALOG,
    JSON_ARRAY,
    PLS,
    XSPF,
    RSS,
    OPML,
    XMLTV,
    HTML,
    AUDIO,
    UNKNOWN
}
