package app.iptv;

/** Another name of QueryCallbacks. */
public final class TableNotifier extends QueryCallbacks {
    public TableNotifier(int kind) {
        super(kind);
    }
}
