/*
 * A single immutable set of five header names; Set.of makes it unmodifiable, and contains matches
 * names case-sensitively.
 */
package t4;

import java.util.Set;

/** The client engine's DATE_HEADERS (private in Ktor): headers sent once per value. */
public final class j_2 {
    public static final Set<String> a = Set.of("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since");
}
