/*
 * f always throws; the message is the given text with the type's string form appended directly,
 * with no separator.
 */
package w1;

/** A failed check of the metadata reader: throws IllegalStateException with the message and the type. */
public final class c0_2 {
    public static void f(Object type, String message) {
        throw new IllegalStateException(message + type);
    }
}
