/*
 * Holds the decoded radio-drama list. A seen mask picks between the read items and an empty
 * default. The child serializer for the list is built lazily, once, from DramaTagItem's
 * serializer.
 */
package app.license;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** The radio-drama list of the home server: its items. */
public final class DramaTagsItems {
    public static final DramaTagsItemsCompanion Companion = new DramaTagsItemsCompanion();
    /**
     * A single slot, because there is one element: index 0, the items list.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ArrayListSerializer((KSerializer) DramaTagItem.Companion.serializer()))};
    public final List<DramaTagItem> items;

    /** Bit 0 of seen marks the items as present. */
    public DramaTagsItems(int seen, List items) {
        // A missing or null list becomes an immutable empty list, so items is never null.
        this.items = (seen & 1) == 0 || items == null ? Collections.emptyList() : items;
    }

    /**
     * Returns the shared DramaTagsItemsSerializer, never a fresh one.
     */
    public static KSerializer<DramaTagsItems> serializer() {
        return DramaTagsItemsSerializer.INSTANCE;
    }
}
