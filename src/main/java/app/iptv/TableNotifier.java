/*
 * A thin subclass: passing kind up is its only effect.
 */
package app.iptv;

/** A QueryCallbacks row mapper, binder or table notifier, chosen by kind. */
public final class TableNotifier extends QueryCallbacks {
    public TableNotifier(int kind) {
        super(kind);
    }
}
