/*
 * All three static methods ignore their arguments and return null, so a caller always gets null
 * rather than a value built from its inputs.
 */
package t5;

import kotlin.coroutines.Continuation;

/**
 * Two library roles under one name. Ktor: the internal module-loading functions of its server
 * engine that the frames in app.norvalin re-enter (p is executeModuleFunction, g is
 * callFunctionWithInjection); kotlin-reflect: B is mapToJvmType. They do nothing here.
 */
public final class d_2 {
    /**
     * The Continuation is never resumed; returning null is the whole result.
     */
    public static Object p(Object first, Object second, Object third, Object fourth, Continuation completion) {
        return null;
    }

    public static Object g(Object first, Object second, Object third, Object fourth, Continuation completion) {
        return null;
    }

    /** kotlin-reflect side: mapToJvmType (type, factory, mode); it maps nothing here. */
    public static Object B(h9.z_2 type, Object factory, Object mode) {
        return null;
    }
}
