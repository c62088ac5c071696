/*
 * Another Function4 reference to EasySetting's three-string, one-long constructor, and invoke
 * casts, null-checks and forwards its four arguments in order.
 */
package app.store;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

    public final class EasySettingFactoryCopy extends FunctionReferenceImpl implements Function4 {
        public static final EasySettingFactoryCopy FACTORY = new EasySettingFactoryCopy(4, EasySetting.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", 0);

        @Override // kotlin.jvm.functions.Function4
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            // The argument order is kept: the first three arguments become EasySetting's strings
            // and the fourth becomes its long.
            String p0 = (String) obj;
            String p1 = (String) obj2;
            String p2 = (String) obj3;
            long longValue = ((Number) obj4).longValue();
            // These calls are made for their NullPointerException on a null string, and their
            // results are discarded.
            p0.getClass();
            p1.getClass();
            p2.getClass();
            return new EasySetting(p0, p1, p2, longValue);
        }

        public EasySettingFactoryCopy(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
