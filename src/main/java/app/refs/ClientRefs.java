/*
 * Keeps one shared, synchronized counter per engine object. Engines are held weakly, so one that
 * is no longer referenced elsewhere can drop out of the map.
 */
package app.refs;

import java.util.Map;
import java.util.WeakHashMap;

/** The use counter of a shared client engine (private in Ktor; "Client scope is canceled"). */
public final class ClientRefs {
    public static final Users users = new Users();

    /** Counts users per engine. */
    public static final class Users {
        private final Map<Object, Integer> counts = new WeakHashMap<>();

        public final synchronized int decrementAndGet(Object engine) {
            Integer count = this.counts.get(engine);
            // An engine not yet in the map counts as 0, so its first call stores and returns -1.
            int next = (count == null ? 0 : count) - 1;
            this.counts.put(engine, next);
            return next;
        }
    }
}
