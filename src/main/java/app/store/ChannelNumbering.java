/*
 * Immutable row holding a channel's key, name, optional reference id, live categories and a
 * nonstop number, with value equality over all five fields. equals, hashCode and toString each
 * read the same fields, so a new field has to be added to all three to keep equal objects hashing
 * alike.
 */
package app.store;

import app.discovery.RowAccess;
import kotlin.jvm.internal.Intrinsics;
import text.TextBuilder;

public final class ChannelNumbering {
    public final String key;
    public final String liveCategories;
    public final String name;
    public final long nonstop;
    public final String refId;

    public ChannelNumbering(long nonstop, String key, String name, String refId, String liveCategories) {
        // getClass() only forces a NullPointerException when name or liveCategories is null; key
        // and refId are stored without a check.
        name.getClass();
        liveCategories.getClass();
        this.key = key;
        this.name = name;
        this.refId = refId;
        this.liveCategories = liveCategories;
        this.nonstop = nonstop;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelNumbering) {
                ChannelNumbering that = (ChannelNumbering) obj;
                // refId may be null, so it goes through the null-safe Intrinsics.areEqual, while
                // nonstop is a primitive compared with ==.
                if (this.key.equals(that.key) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.refId, that.refId) && Intrinsics.areEqual(this.liveCategories, that.liveCategories) && this.nonstop == that.nonstop) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = TextBuilder.mixHash(this.key.hashCode() * 31, 31, this.name);
        String refId = this.refId;
        return Long.hashCode(this.nonstop) + TextBuilder.mixHash((hash + (refId == null ? 0 : refId.hashCode())) * 31, 31, this.liveCategories);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = TextBuilder.openFields("ChannelsForNumbering(key=", this.key, ", name=", this.name, ", ref_id=");
        RowAccess.appendFields(builder, this.refId, ", live_categories=", this.liveCategories, ", nonstop=");
        return TextBuilder.closeWithLong(builder, this.nonstop, ")");
    }
}
