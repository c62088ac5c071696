/*
 * Function reference to the StashedProgressRows constructor that takes two strings and four longs,
 * shared through INSTANCE.
 */
package app.store;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InitFunction5 extends FunctionReferenceImpl implements Function6 {
    public static final InitFunction5 INSTANCE = new InitFunction5(6, StashedProgressRows.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;JJJJ)V", 0);

    public InitFunction5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object key, Object paramJsonParts, Object totalBlocks, Object totalBytes, Object includeSetting, Object ensureOneServer) {
        // Each of the four numeric arguments only needs to be a Number and is unboxed with
        // longValue, so an Integer 5 becomes 5L. The two strings are cast but not null-checked
        // here.
        return new StashedProgressRows((String) key, (String) paramJsonParts, ((Number) totalBlocks).longValue(), ((Number) totalBytes).longValue(), ((Number) includeSetting).longValue(), ((Number) ensureOneServer).longValue());
    }
}
