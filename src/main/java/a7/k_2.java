/*
 * b forwards to Intrinsics.areEqual for null-safe equality; g throws the exception for reading an
 * unset lateinit property.
 */
package a7;

import kotlin.jvm.internal.Intrinsics;

/** Equality and the late-init check. */
public final class k_2 {
    private k_2() {
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
