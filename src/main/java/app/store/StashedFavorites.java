/*
 * Immutable pair of a non-null key and its addedAt number; two instances are equal only when both
 * match.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class StashedFavorites {
    public final long addedAt;
    public final String key;

    /**
     * The number comes first in the parameters but second in equals, hashCode and toString.
     */
    public StashedFavorites(long addedAt, String key) {
        key.getClass();
        this.key = key;
        this.addedAt = addedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StashedFavorites)) {
            return false;
        }
        StashedFavorites stashedFavorites = (StashedFavorites) obj;
        return Intrinsics.areEqual(this.key, stashedFavorites.key) && this.addedAt == stashedFavorites.addedAt;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: a key hash of 3 and an addedAt of 10 give 10 + 3 * 31 = 103, since
        // Long.hashCode of a small non-negative value is the value itself.
        return Long.hashCode(this.addedAt) + (this.key.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        String key = this.key;
        long addedAt = this.addedAt;
        StringBuilder sb = new StringBuilder("StashedFavorites(key=");
        sb.append(key);
        sb.append(", added_at=");
        sb.append(addedAt);
        sb.append(")");
        return sb.toString();
    }
}
