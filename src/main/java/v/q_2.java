/*
 * c never returns normally: each call throws a new NoSuchElementException without a message.
 */
package v;

import java.util.NoSuchElementException;

/** Throws for a read past the end of an iteration. */
public final class q_2 {
    private q_2() {
    }

    public static void c() {
        throw new NoSuchElementException();
    }
}
