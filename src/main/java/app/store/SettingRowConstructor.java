/*
 * Exposes the SettingRow constructor as a five-argument Kotlin function through the shared
 * FACTORY; invoke turns the first argument into a long and casts the other four to String.
 */
package app.store;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function5;

public final class SettingRowConstructor extends FunctionReferenceImpl implements Function5 {
    public static final SettingRowConstructor FACTORY = new SettingRowConstructor(5, SettingRow.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);

    public SettingRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object serializable) {
        long longValue = ((Number) obj).longValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) serializable;
        // The first three strings are null-checked with getClass, which throws
        // NullPointerException, while the fourth string is passed on unchecked and may be null.
        str.getClass();
        str2.getClass();
        str3.getClass();
        return new SettingRow(longValue, str, str2, str3, str4);
    }
}
