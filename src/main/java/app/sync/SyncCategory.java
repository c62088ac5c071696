package app.sync;

/**
 * Categories of synced settings, each with its string key.
 */
public enum SyncCategory {
    SOURCES("sources"),
    SLOTS("slots"),
    LANGUAGES("languages"),
    DISPLAY("display"),
    FAVORITES("favorites"),
    PROGRESS("progress"),
    PROFILES("profiles"),
    TELETEXT("teletext");

    /**
     * Each key is the constant's name in lowercase.
     */
    public final String key;
    SyncCategory(String key) {
        this.key = key;
    }
}
