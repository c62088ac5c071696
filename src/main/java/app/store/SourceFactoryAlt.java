/*
 * Exposes SyncItem's seven-argument constructor as a shared function object, FACTORY. Its
 * arguments arrive as three strings, a number, a string and two numbers.
 */
package app.store;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SourceFactoryAlt extends FunctionReferenceImpl implements Function7 {
    public static final SourceFactoryAlt FACTORY = new SourceFactoryAlt(7, SyncItem.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;JJ)V", 0);

    public SourceFactoryAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        String p2 = (String) obj3;
        long longValue = ((Number) obj4).longValue();
        // All four strings are null-checked below. The numbers may be any Number and are narrowed
        // with longValue.
        String p4 = (String) obj5;
        p0.getClass();
        p1.getClass();
        p2.getClass();
        p4.getClass();
        // SyncItem takes the three numbers first (the fourth, sixth and seventh arguments), then
        // the four strings in their incoming order.
        return new SyncItem(longValue, ((Number) obj6).longValue(), ((Number) obj7).longValue(), p0, p1, p2, p4);
    }
}
