/*
 * Builds a WatchProgressRow from six untyped values through the shared WATCH_PROGRESS_FACTORY
 * instance, taking the arguments in the column order of the stashedProgressRows query.
 */
package app.store;

public final class WatchProgressRef extends a7.i_2 implements kotlin.jvm.functions.Function6 {
    public static final WatchProgressRef WATCH_PROGRESS_FACTORY = new WatchProgressRef(6, WatchProgressRow.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;JJJJ)V", 0);

    public WatchProgressRef(int arity, Class owner, String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object key, Object seriesKey, Object positionMs, Object durationMs, Object watched, Object updatedAt) {
        // The four Number arguments are narrowed with longValue, so an Integer 5 becomes 5L; a
        // null in any of them throws NullPointerException.
        return new WatchProgressRow((String) key, (String) seriesKey, ((Number) positionMs).longValue(), ((Number) durationMs).longValue(), ((Number) watched).longValue(), ((Number) updatedAt).longValue());
    }
}
