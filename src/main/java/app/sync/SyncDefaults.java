package app.sync;

/** Defaults of the server-request side: the setting that holds the app server's base URL. */
public final class SyncDefaults {
    public static final String config = "server.url";

    private SyncDefaults() {
    }
}
