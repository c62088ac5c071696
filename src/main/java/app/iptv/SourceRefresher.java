package app.iptv;

/** Another name of QueryCallbacks. */
public final class SourceRefresher extends QueryCallbacks {
    public SourceRefresher(int kind) {
        super(kind);
    }
}
