/*
 * Function reference to the ChannelSlot constructor whose signature takes a String and a long,
 * shared through INSTANCE.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LongStringConstructor extends FunctionReferenceImpl implements Function2 {
    public static final LongStringConstructor INSTANCE = new LongStringConstructor(2, ChannelSlot.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    @Override
    public final Object invoke(Object channelKey, Object playedAt) {
        String str = (String) channelKey;
        long played = ((Number) playedAt).longValue();
        str.getClass();
        // invoke takes the key first, as the signature does, but the Java constructor takes the
        // time first. A null key throws NullPointerException at getClass before construction.
        return new ChannelSlot(played, str);
    }

    public LongStringConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
