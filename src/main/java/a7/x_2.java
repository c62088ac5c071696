package a7;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Kotlin classes and types of Java classes, handing on to Reflection; a makes the classes. */
public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {
    }

    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType a(Class javaClass) {
        return Reflection.typeOf(javaClass);
    }

    public static KType b(Class javaClass, KTypeProjection argument) {
        return Reflection.typeOf(javaClass, argument);
    }
}
