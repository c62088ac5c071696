/*
 * Only forwards kind to QueryCallbacks, whose invoke picks the behaviour.
 */
package app.iptv;

/** A QueryCallbacks row mapper, binder or table notifier, chosen by kind. */
public final class IptvBindings extends QueryCallbacks {
    public IptvBindings(int kind) {
        super(kind);
    }
}
