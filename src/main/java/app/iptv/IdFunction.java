/*
 * Adds nothing but the kind; the QueryCallbacks switch does all the work.
 */
package app.iptv;

/** A QueryCallbacks row mapper, binder or table notifier, chosen by kind. */
public final class IdFunction extends QueryCallbacks {
    public IdFunction(int kind) {
        super(kind);
    }
}
