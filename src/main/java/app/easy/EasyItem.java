/*
 * Holds one immutable item record with thirteen fields: four required strings (key, kind, title,
 * ref) and nine optional ones that fall back to defaults. EasyItemSerializer reads elements into
 * locals and records each one that arrived as a bit in an int. It then passes everything to the
 * bitmask constructor, which rejects a missing required field and fills defaults for the rest.
 * equals, hashCode and toString walk the fields in the same order as the serial elements. The
 * static $childSerializers array and the Companion are shared with the serializer.
 */
package app.easy;

import app.discovery.DataClassUtils;
import app.discovery.ServiceIndex;
import kotlin.collections.CollectionsKt;
import flutter.engine.StringUtils;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class EasyItem {
    public static final EasyItemCompanion Companion;
    /**
     * Indexed by element number: the entries at 4, 8, 9 and 10 hold kotlin.Lazy values for the
     * list-typed elements, and the rest are null because those elements get their serializers
     * inline. Entries 8, 9 and 10 come from ServiceProvider cases 0, 1 and 2, which build
     * ArrayListSerializer over the entry, stream and programme serializers, and EasyItemSerializer
     * reads each one with getValue() when it needs it.
     */
    public static final kotlin.Lazy[] $childSerializers = {null, null, null, null, k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new ServiceIndex(29)), null, null, null, k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new ServiceProvider(0)), k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new ServiceProvider(1)), k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new ServiceProvider(2)), null, null};
    public final long addedAt;
    public final String description;
    public final List entries;
    public final String image;
    public final String key;
    public final String kind;
    public final List parts;
    public final List programmes;
    public final String ref;
    public final long resolvedAt;
    public final List streams;
    public final String title;
    public final String year;

    // Bit i of seen is set when element i was present in the input.
    public EasyItem(int seen, String key, String kind, String title, String ref, List parts, String image, String description, String year, List entries, List streams, List programmes, long addedAt, long resolvedAt) {
        // Mask 15 covers bits 0-3, the required key, kind, title and ref. Any missing bit sends
        // construction to throwMissingFieldException. For example, seen = 7 lacks ref and fails.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, EasyItemSerializer.INSTANCE.d());
            // This is reached only if throwMissingFieldException returns normally. Throwing null then raises a
            // NullPointerException, so no half-built object escapes.
            throw null;
        }
        // Past the check, bits 0-3 are known to be set, so the four required values are stored as
        // given; each later block tests one higher bit and stores either the decoded value or a
        // default.
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.ref = ref;
        if ((seen & 16) == 0) {
            // When bit 4 (16) is absent, parts becomes a one-element list holding "all", the same
            // value EasyItemSerializer compares against before it writes parts.
            this.parts = CollectionsKt.listOf("all");
        } else {
            this.parts = parts;
        }
        if ((seen & 32) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        if ((seen & 64) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 128) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen & 256) == 0) {
            // Bits 8-10 (256, 512, 1024) cover entries, streams and programmes; each absent one
            // becomes l6.v_2.j, which the serializer also compares against before writing these
            // lists.
            this.entries = l6.v_2.j;
        } else {
            this.entries = entries;
        }
        if ((seen & 512) == 0) {
            this.streams = l6.v_2.j;
        } else {
            this.streams = streams;
        }
        if ((seen & 1024) == 0) {
            this.programmes = l6.v_2.j;
        } else {
            this.programmes = programmes;
        }
        if ((seen & 2048) == 0) {
            // Bits 11 and 12 (2048, 4096) cover the two timestamps, and an absent one becomes 0;
            // for example, seen = 15 | 2048 keeps addedAt and zeroes resolvedAt.
            this.addedAt = 0L;
        } else {
            this.addedAt = addedAt;
        }
        if ((seen & 4096) == 0) {
            this.resolvedAt = 0L;
        } else {
            this.resolvedAt = resolvedAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasyItem)) {
            return false;
        }
        EasyItem easyItem = (EasyItem) obj;
        // Reference-typed fields go through a7.k_2.b and the two longs use ==; all thirteen must
        // match, and the chain stops at the first mismatch.
        return a7.k_2.b(this.key, easyItem.key) && a7.k_2.b(this.kind, easyItem.kind) && a7.k_2.b(this.title, easyItem.title) && a7.k_2.b(this.ref, easyItem.ref) && a7.k_2.b(this.parts, easyItem.parts) && a7.k_2.b(this.image, easyItem.image) && a7.k_2.b(this.description, easyItem.description) && a7.k_2.b(this.year, easyItem.year) && a7.k_2.b(this.entries, easyItem.entries) && a7.k_2.b(this.streams, easyItem.streams) && a7.k_2.b(this.programmes, easyItem.programmes) && this.addedAt == easyItem.addedAt && this.resolvedAt == easyItem.resolvedAt;
    }

    @Override
    public final int hashCode() {
        // Folds key, kind, title, ref and parts into a running value with multiplier 31;
        // key.hashCode() is called directly, while image, description and year below are
        // null-checked and add 0 when null.
        int partsHash = DataClassUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(this.key.hashCode() * 31, 31, this.kind), 31, this.title), 31, this.ref), 31, this.parts);
        String image = this.image;
        int imageHash = (partsHash + (image == null ? 0 : image.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (imageHash + (description == null ? 0 : description.hashCode())) * 31;
        String year = this.year;
        int listsHash = DataClassUtils.mixHash(DataClassUtils.mixHash(DataClassUtils.mixHash((descriptionHash + (year != null ? year.hashCode() : 0)) * 31, 31, this.entries), 31, this.streams), 31, this.programmes);
        return Long.hashCode(this.resolvedAt) + DataClassUtils.mixLongHash(this.addedAt, listsHash, 31);
    }

    @Override
    public final String toString() {
        String key = this.key;
        String kind = this.kind;
        String title = this.title;
        String ref = this.ref;
        List parts = this.parts;
        String image = this.image;
        String description = this.description;
        String year = this.year;
        List entries = this.entries;
        List streams = this.streams;
        List programmes = this.programmes;
        long addedAt = this.addedAt;
        long resolvedAt = this.resolvedAt;
        // Labels follow the serial element order; a null image is written as the text null, since
        // StringBuilder.append with a null String writes "null".
        StringBuilder builder = StringUtils.startBuilder("EasyItem(key=", key, ", kind=", kind, ", title=");
        DataClassUtils.appendFields(builder, title, ", ref=", ref, ", parts=");
        builder.append(parts);
        builder.append(", image=");
        builder.append(image);
        builder.append(", description=");
        DataClassUtils.appendFields(builder, description, ", year=", year, ", entries=");
        builder.append(entries);
        builder.append(", streams=");
        builder.append(streams);
        builder.append(", programmes=");
        builder.append(programmes);
        builder.append(", addedAt=");
        builder.append(addedAt);
        builder.append(", resolvedAt=");
        builder.append(resolvedAt);
        builder.append(")");
        return builder.toString();
    }

    static {
        EasyItemCompanion easyItemCompanion = new EasyItemCompanion();
        Companion = easyItemCompanion;
    }
}
