/*
 * Subclass of QueryCallbacks that passes its kind straight to the parent.
 */
package app.callbacks;

import app.iptv.QueryCallbacks;

/** Another name of QueryCallbacks. */
public final class QueryCallback extends QueryCallbacks {
    public QueryCallback(int kind) {
        super(kind);
    }
}
