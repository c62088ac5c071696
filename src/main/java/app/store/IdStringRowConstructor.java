/*
 * Exposes IdStringRow's constructor as a two-argument Kotlin function through a single INSTANCE.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Builds an IdStringRow from a number and a string. The string must be non-null.
 */
public final class IdStringRowConstructor extends FunctionReferenceImpl implements Function2 {
    public static final IdStringRowConstructor INSTANCE = new IdStringRowConstructor(2, IdStringRow.class, "<init>", "<init>(JLjava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object key, Object p1) {
        // Any Number works as the first argument and is narrowed to long: an Integer 7 becomes 7L.
        long number = ((Number) key).longValue();
        String text = (String) p1;
        // getClass throws a NullPointerException for a null text before a row is built.
        text.getClass();
        return new IdStringRow(number, text);
    }

    public IdStringRowConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
