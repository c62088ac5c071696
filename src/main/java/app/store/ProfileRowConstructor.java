/*
 * Adapts the NonstopChannel constructor to a three-argument Kotlin function; callers use the
 * shared FACTORY instance and pass three Strings to invoke.
 */
package app.store;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

public final class ProfileRowConstructor extends FunctionReferenceImpl implements Function3 {
    public static final ProfileRowConstructor FACTORY = new ProfileRowConstructor(3, NonstopChannel.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);

    public ProfileRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        // Each getClass call throws NullPointerException on a null argument, so all three strings
        // must be non-null before the row is built.
        str.getClass();
        str2.getClass();
        str3.getClass();
        return new NonstopChannel(str, str2, str3);
    }
}
