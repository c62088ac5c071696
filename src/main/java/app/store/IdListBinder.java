/*
 * Binds one long followed by a collection of ids into a prepared statement for the UPDATE ...
 * WHERE id IN statements. hideMovies passes mode 1 and hideSeries passes mode 0, and both branches
 * of a bind in the same way.
 */
package app.store;

import java.util.Collection;
import java.util.Iterator;

public final class IdListBinder implements z6.e_2 {
    /**
     * mode selects a switch branch, but any value other than 0 runs the default branch, which
     * binds exactly as case 0 does.
     */
    public final int mode;
    public final long id;
    public final Collection ids;

    public IdListBinder(long id, Collection ids, int mode) {
        this.mode = mode;
        this.id = id;
        this.ids = ids;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.mode;
        s2.h_2 statementBinder = (s2.h_2) obj;
        statementBinder.getClass();
        // Binds the single value first, then every id of the list in order.
        switch (i) {
            case 0:
                statementBinder.b(0, this.id);
                Iterator it = this.ids.iterator();
                // With id 1 and ids [7, 9], index 0 gets 1, index 1 gets 7 and index 2 gets 9.
                // Every element must be a Number, or the cast throws ClassCastException.
                int i2 = 1;
                while (it.hasNext()) {
                    statementBinder.b(i2, ((Number) it.next()).longValue());
                    i2++;
                }
                return k6.x_2.a;
            default:
                statementBinder.b(0, this.id);
                Iterator it2 = this.ids.iterator();
                int i3 = 1;
                while (it2.hasNext()) {
                    statementBinder.b(i3, ((Number) it2.next()).longValue());
                    i3++;
                }
                return k6.x_2.a;
        }
    }
}
