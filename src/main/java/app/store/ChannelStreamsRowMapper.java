/*
 * Kotlin function reference to the two-string Setting constructor, shared as one INSTANCE; invoke
 * casts both arguments to String, rejects nulls through getClass() with a NullPointerException,
 * and returns a new Setting(key, value).
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChannelStreamsRowMapper extends FunctionReferenceImpl implements Function2 {
    public static final ChannelStreamsRowMapper INSTANCE = new ChannelStreamsRowMapper(2, Setting.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override // function.SuspendInvoker
    public final Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        String value = (String) p2;
        key.getClass();
        value.getClass();
        return new Setting(key, value);
    }

    public ChannelStreamsRowMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
