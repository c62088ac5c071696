/*
 * Function reference to the StashedSettingsLike constructor taking two strings, shared through
 * INSTANCE.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringPairConstructor extends FunctionReferenceImpl implements Function2 {
    public static final StringPairConstructor INSTANCE = new StringPairConstructor(2, StashedSettingsLike.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object key, Object value) {
        String old_key = (String) key;
        String old_value = (String) value;
        // Both strings must be non-null: getClass throws NullPointerException on either one before
        // the object is built.
        old_key.getClass();
        old_value.getClass();
        return new StashedSettingsLike(old_key, old_value);
    }

    public StringPairConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
