/*
 * Exposes the VisMovie constructor as a seven-argument Kotlin function through the shared FACTORY,
 * so a caller holding column values as plain Objects can build the row.
 */
package app.store;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function7;

public final class ProgressRowConstructor extends FunctionReferenceImpl implements Function7 {
    public static final ProgressRowConstructor FACTORY = new ProgressRowConstructor(7, VisMovie.class, "<init>", "<init>(JLjava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", 0);

    public ProgressRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /** The longs come first in the row's constructor: arguments 0, 2 and 6, then the strings. */
    @Override // kotlin.jvm.functions.Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // Any Number subtype works for the long slots because longValue narrows it, and a null
        // there throws NullPointerException; the four string arguments are only cast, so they may
        // be null.
        return new VisMovie(((Number) obj).longValue(), ((Number) obj3).longValue(), ((Number) obj7).longValue(), (String) obj2, (String) obj4, (String) obj5, (String) obj6);
    }
}
