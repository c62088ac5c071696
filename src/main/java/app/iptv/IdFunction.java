package app.iptv;

/** Another name of QueryCallbacks. */
public final class IdFunction extends QueryCallbacks {
    public IdFunction(int kind) {
        super(kind);
    }
}
