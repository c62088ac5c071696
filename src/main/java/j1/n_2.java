/*
 * Static helpers that each throw a Kotlin-style failure. Though declared void, none of them
 * returns normally, so code after a call never runs.
 */
package j1;

import kotlin.NoWhenBranchMatchedException;

/** Throws of failed checks; each call throws. */
public final class n_2 {
    private n_2() {
    }

    /** A failed require. */
    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check. */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }

    /** A when without a matching branch. */
    public static void c() {
        throw new NoWhenBranchMatchedException();
    }
}
