/*
 * Kotlin function reference, shared as one INSTANCE, that builds a RefName from three strings;
 * invoke throws NullPointerException for a null key or name, while the third string may be null
 * and is passed through.
 */
package app.store;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StreamsRowMapper extends FunctionReferenceImpl implements Function3 {
    public static final StreamsRowMapper INSTANCE = new StreamsRowMapper(3, RefName.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override // function.TriInvoker
    public final Object invoke(Object p1, Object p2, Object p3) {
        String key = (String) p1;
        String name = (String) p2;
        String extra = (String) p3;
        key.getClass();
        name.getClass();
        return new RefName(key, name, extra);
    }

    public StreamsRowMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
