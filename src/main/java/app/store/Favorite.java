/*
 * Immutable value pairing a key with the time it was added. Equality and hashing use both fields,
 * so the same key added at two different times gives two distinct values.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {

    public final String key;
    public final long addedAt;

    public Favorite(long addedAt, String key) {
        // getClass throws NullPointerException, so a null key fails here before any field is set.
        key.getClass();
        this.key = key;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Favorite)) {
            return false;
        }
        Favorite favorite = (Favorite) obj;
        if (Intrinsics.areEqual(key, favorite.key) && addedAt == favorite.addedAt) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // For key a (hash 97) and addedAt 5, the result is 97 * 31 + 5 = 3012.
        int hashCode = key.hashCode() * 31;
        return Long.hashCode(addedAt) + hashCode;
    }

    @Override
    public final String toString() {
        return "Favorite(key=" + key + ", added_at=" + addedAt + ")";
    }
}
