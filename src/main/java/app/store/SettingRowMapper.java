/*
 * Kotlin function reference, shared as one INSTANCE, that turns a key and a boxed number into
 * StashedFavorites.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingRowMapper extends FunctionReferenceImpl implements Function2 {
    public static final SettingRowMapper INSTANCE = new SettingRowMapper(2, StashedFavorites.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    @Override // function.SuspendInvoker
    public final Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        // p2 is unboxed before key is checked, so a null number throws first; the constructor then
        // receives the long before the key.
        long value = ((Number) p2).longValue();
        key.getClass();
        return new StashedFavorites(value, key);
    }

    public SettingRowMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
