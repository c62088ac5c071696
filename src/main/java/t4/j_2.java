package t4;

import java.util.Set;

/** Stand-in for the client engine's private DATE_HEADERS: headers sent once per value. */
public final class j_2 {
    public static final Set<String> a = Set.of("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since");
}
