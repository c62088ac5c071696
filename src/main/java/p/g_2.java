package p;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The Java classes of a Kotlin class. */
public final class g_2 {
    private g_2() {
    }

    /** The primitive Java class, or null when there is none. */
    public static Class v(KClass kClass) {
        return JvmClassMappingKt.getJavaPrimitiveType(kClass);
    }

    /** The boxed Java class for a primitive, else the class itself. */
    public static Class t(KClass kClass) {
        return JvmClassMappingKt.getJavaObjectType(kClass);
    }
}
