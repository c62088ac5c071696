/*
 * Stores only the kind; QueryCallbacks.invoke decides what each call does.
 */
package app.iptv;

/** A QueryCallbacks row mapper, binder or table notifier, chosen by kind. */
public final class SourceRefresher extends QueryCallbacks {
    public SourceRefresher(int kind) {
        super(kind);
    }
}
