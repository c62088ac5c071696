/*
 * Screens Kotlin functions found by reflection: isCandidate rejects operator, infix, inline and
 * abstract functions and extensions whose receiver type is neither Application nor
 * ApplicationEnvironment, then checks the backing Java method, with isOfType doing the receiver
 * type test.
 */
package app.norvalin;

import kotlin.reflect.KFunction;

import app.store.FunctionRankSelector;

import kotlin.reflect.KParameter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

import l6.n_2;

public abstract class FunctionFilter {
    public static final ThreadLocal sessionLocal = new ThreadLocal<>();

    /**
     * These are the receiver types that isCandidate accepts for extension functions; the test uses
     * isAssignableFrom, so subclasses pass too.
     */
    public static final Class firstSkipType = io.ktor.server.application.ApplicationEnvironment.class;

    public static final Class secondSkipType = io.ktor.server.application.Application.class;

    /** Liefert die nach Rangfolge erste Funktion. */
    public static final KFunction pickPreferred(ArrayList arrayList) {
        return (KFunction) n_2.N0(n_2.a1(arrayList, o5.a_2.g(new FunctionRankSelector(21), new FunctionRankSelector(22), new FunctionRankSelector(23))));
    }

    /** Prüft, ob eine Funktion als Kandidat in Frage kommt. */
    public static final boolean isCandidate(KFunction function) {
        if (function.isOperator() || function.isInfix() || function.isInline() || function.isAbstract()) return false;
        KParameter valueParameter = kotlin.reflect.full.KCallables.getExtensionReceiverParameter(function);
        // An extension receiver must be assignable to one of the two skip types; a receiver
        // without a plain Class type fails both checks, so the function is rejected.
        if (valueParameter != null && !isOfType(valueParameter, secondSkipType) && !isOfType(valueParameter, firstSkipType)) {
            return false;
        }
        Method method = kotlin.reflect.jvm.ReflectJvmMapping.getJavaMethod(function);
        // A function without a Method passes. Synthetic methods never pass, and static ones pass
        // only when the parameter list is non-empty.
        return method == null || !method.isSynthetic() && (!Modifier.isStatic(method.getModifiers()) || !function.getParameters().isEmpty());
    }

    public static final boolean isOfType(KParameter valueParameter, Class cls) {
        Type type = kotlin.reflect.jvm.ReflectJvmMapping.getJavaType(valueParameter.getType());
        // Parameterized types such as a List<String> receiver are not a Class and become null
        // here, so isOfType returns false for them.
        Class typeClass = (Class) (type instanceof Class ? type : null);
        return typeClass != null && cls.isAssignableFrom(typeClass);
    }
}
