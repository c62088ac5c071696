/*
 * Function reference to the StreamsForEpgMatch constructor taking a long and two strings, shared
 * through INSTANCE.
 */
package app.store;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LongStringStringConstructor extends FunctionReferenceImpl implements Function3 {

    public static final LongStringStringConstructor INSTANCE = new LongStringStringConstructor(3, StreamsForEpgMatch.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object a_id, Object b_tvgId, Object c_name) {
        long longA = ((Number) a_id).longValue();
        String strB = (String) b_tvgId;
        String strC = (String) c_name;
        // Only the third argument is null-checked. The second is passed on even when null, and a
        // first argument that is not a Number throws ClassCastException.
        strC.getClass();
        return new StreamsForEpgMatch(longA, strB, strC);
    }

    public LongStringStringConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
