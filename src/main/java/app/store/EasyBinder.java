/*
 * Carries one row's seven values and hands them to a statement in a fixed order: scope, key,
 * value, stamp, origin, seq, pending, at positions 0 to 6.
 */
package app.store;

public final class EasyBinder implements z6.e_2 {
    public final String scope;
    public final String key;
    public final String value;
    public final long stamp;
    public final String origin;
    public final long seq;
    public final long pending;

    /**
     * The three longs come first here, unlike their places in the binding order.
     */
    public EasyBinder(long stamp, long seq, long pending, String scope, String key, String value, String origin) {
        this.scope = scope;
        this.key = key;
        this.value = value;
        this.stamp = stamp;
        this.origin = origin;
        this.seq = seq;
        this.pending = pending;
    }

    /**
     * The argument is cast to s2.h_2, so any other type throws ClassCastException. Text calls take
     * the value first and long calls take the position first.
     */
    @Override
    public final Object a(Object obj) {
        s2.h_2 statement = (s2.h_2) obj;
        statement.d(this.scope, 0);
        statement.d(this.key, 1);
        statement.d(this.value, 2);
        statement.b(3, this.stamp);
        statement.d(this.origin, 4);
        statement.b(5, this.seq);
        statement.b(6, this.pending);
        return k6.x_2.a;
    }
}
