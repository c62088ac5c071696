package app.iptv;

/** Another name of QueryCallbacks. */
public final class IptvBindings extends QueryCallbacks {
    public IptvBindings(int kind) {
        super(kind);
    }
}
