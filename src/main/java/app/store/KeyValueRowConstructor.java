/*
 * Adapts the Favorite constructor to a two-argument Kotlin function: FACTORY is the shared
 * instance, and invoke casts a String and a Number and builds the row with the long first.
 */
package app.store;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class KeyValueRowConstructor extends FunctionReferenceImpl implements Function2 {
    public static final KeyValueRowConstructor FACTORY = new KeyValueRowConstructor(2, Favorite.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    public KeyValueRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        long longValue = ((Number) obj2).longValue();
        // getClass throws NullPointerException on a null first argument, so no Favorite is built
        // without a string.
        str.getClass();
        return new Favorite(longValue, str);
    }
}
