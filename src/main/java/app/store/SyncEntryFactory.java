/*
 * Exposes the ChannelNumbering constructor as a Kotlin five-argument function: the shared INSTANCE
 * takes four strings and a number, casts each one, and passes the number first to the constructor.
 */
package app.store;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.io.Serializable;

public final class SyncEntryFactory extends FunctionReferenceImpl implements Function5 {
    public static final SyncEntryFactory INSTANCE = new SyncEntryFactory(5, ChannelNumbering.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", 0);

    public SyncEntryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object number) {
        String firstValue = (String) first;
        String secondValue = (String) second;
        String thirdValue = (String) third;
        String fourthValue = (String) fourth;
        // Any Number subtype is accepted and narrowed with longValue; a null or non-Number fifth
        // argument fails the cast.
        long numberValue = ((Number) number).longValue();
        return new ChannelNumbering(numberValue, firstValue, secondValue, thirdValue, fourthValue);
    }
}
