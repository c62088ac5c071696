package app.norvalin;

import f7.g_2;

import app.store.b1_2;

import i7.r3_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

import l6.n_2;

public abstract class FunctionFilter {
    public static final ThreadLocal sessionLocal = new ThreadLocal<>();

    public static final Class firstSkipType = o5.b_2.class;

    public static final Class secondSkipType = k5.b_2.class;

    /** Liefert die nach Rangfolge erste Funktion. */
    public static final g_2 pickPreferred(ArrayList arrayList) {
        // Sorts by three keys in turn and returns the first element.
        return (g_2) n_2.N0(n_2.a1(arrayList, o5.a_2.g(new b1_2(21), new b1_2(22), new b1_2(23))));
    }

    /** Prüft, ob eine Funktion als Kandidat in Frage kommt. */
    public static final boolean isCandidate(g_2 function) {
        if (function.r() || function.v() || function.f() || function.J()) return false;
        r3_2 valueParameter = a.a_2.u(function);
        // With a value parameter, a function stays a candidate only if that parameter's type is
        // assignable to secondSkipType or firstSkipType.
        if (valueParameter != null && !isOfType(valueParameter, secondSkipType) && !isOfType(valueParameter, firstSkipType)) {
            return false;
        }
        Method method = fb.g_2.z(function);
        // A function without a Method passes. Synthetic methods never pass, and static ones pass
        // only when g() is non-empty.
        return method == null || !method.isSynthetic() && (!Modifier.isStatic(method.getModifiers()) || !function.g().isEmpty());
    }

    public static final boolean isOfType(r3_2 valueParameter, Class cls) {
        Type type = fb.g_2.A(valueParameter.p());
        // A type that is not a plain Class never counts as assignable.
        Class typeClass = (Class) (type instanceof Class ? type : null);
        return typeClass != null && cls.isAssignableFrom(typeClass);
    }
}
