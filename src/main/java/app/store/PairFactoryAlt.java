/*
 * Exposes EpgChannel's two-String constructor as a shared two-argument function object, FACTORY.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PairFactoryAlt extends FunctionReferenceImpl implements Function2 {
    public static final PairFactoryAlt FACTORY = new PairFactoryAlt(2, EpgChannel.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        // Only the first string is null-checked; the second may be null and is passed on as it is.
        p0.getClass();
        return new EpgChannel(p0, p1);
    }

    public PairFactoryAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
