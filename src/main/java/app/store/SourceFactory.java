package app.store;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the seven-argument SyncItem constructor. Its arguments arrive in this order:
 * three strings, a number, a string, then two numbers.
 */
public final class SourceFactory extends FunctionReferenceImpl implements Function7 {
    public static final SourceFactory FACTORY = new SourceFactory(7, SyncItem.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;JJ)V", 0);

    public SourceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        String p2 = (String) obj3;
        long longValue = ((Number) obj4).longValue();
        String p4 = (String) obj5;
        // Every string argument must be non-null. getClass() throws NullPointerException on null
        // before anything is built.
        p0.getClass();
        p1.getClass();
        p2.getClass();
        p4.getClass();
        // The fifth argument is passed to SyncItem ahead of the fourth, so keep this order in
        // step with both signatures.
        return new SyncItem(longValue, ((Number) obj6).longValue(), ((Number) obj7).longValue(), p0, p1, p2, p4);
    }
}
