/*
 * a holds the library's single StringSerializer instance for callers that need a ready String
 * serializer.
 */
package qa;

import kotlinx.serialization.internal.StringSerializer;

/** Holder of the library's String serializer. */
public final class c1_2 {
    public static final StringSerializer a = StringSerializer.INSTANCE;

    private c1_2() {
    }
}
