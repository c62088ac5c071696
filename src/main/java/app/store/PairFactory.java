/*
 * Exposes EpgChannelStreams' two-String constructor as a shared two-argument function object,
 * FACTORY.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

    public final class PairFactory extends FunctionReferenceImpl implements Function2 {
        public static final PairFactory FACTORY = new PairFactory(2, EpgChannelStreams.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            String p0 = (String) obj;
            String p1 = (String) obj2;
            // Both strings must be non-null: getClass throws NullPointerException on either one
            // before construction. PairFactoryAlt, by contrast, lets its second argument be null.
            p0.getClass();
            p1.getClass();
            return new EpgChannelStreams(p0, p1);
        }

        public PairFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
