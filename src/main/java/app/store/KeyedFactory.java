/*
 * Exposes VideoHeight's (String, long) constructor as a shared two-argument function object,
 * FACTORY.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class KeyedFactory extends FunctionReferenceImpl implements Function2 {
    public static final KeyedFactory FACTORY = new KeyedFactory(2, VideoHeight.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String p0 = (String) obj;
        long longValue = ((Number) obj2).longValue();
        // A null string throws NullPointerException here. The number arrives second but is passed
        // to VideoHeight first.
        p0.getClass();
        return new VideoHeight(longValue, p0);
    }

    public KeyedFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
