/*
 * Holds a decoded directory page. The seen mask from decoding decides which fields keep their read
 * values and which fall back to defaults. serializer() and the companion both hand out the shared
 * PageSerializer.
 */
package app.license;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** One page of the podcast directory: the total count of matches and the podcasts of this page. */
public final class DirectoryPage {
    public static final DirectoryPageCompanion Companion = new DirectoryPageCompanion();
    /** Child serializers by element; slot 1 is the list of podcasts. */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ArrayListSerializer((KSerializer) Series.Companion.serializer()))};
    public final long total;
    public final List items;

    /** Bit 0 of seen marks total as present, bit 1 the items. */
    public DirectoryPage(int seen, long total, List items) {
        // Example: seen = 2, where only items were read, gives total 0 whatever total was passed.
        this.total = (seen & 1) == 0 ? 0L : total;
        // A missing or null list becomes an immutable empty list, so items is never null.
        this.items = (seen & 2) == 0 || items == null ? Collections.emptyList() : items;
    }

    public static KSerializer<DirectoryPage> serializer() {
        return PageSerializer.INSTANCE;
    }
}
