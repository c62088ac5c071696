/*
 * Eight stage values, one of which RefreshStatus.stage holds.
 */
package app.license;

public enum RefreshStage {
    PLAYLIST,
    LIVE,
    MOVIES,
    SERIES,
    EPG,
    METADATA,
    DONE,
    FAILED
}
