/*
 * Immutable key/value pair with value equality. Both parts are null-checked at construction and
 * the fields are final, so equals, hashCode and toString never meet a null.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class StashedSettingsLike {
    public final String key;
    public final String value;

    public StashedSettingsLike(String str, String str2) {
        // getClass throws NullPointerException for a null key or value, rejecting it before any
        // field is set.
        str.getClass();
        str2.getClass();
        this.key = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StashedSettingsLike)) {
            return false;
        }
        StashedSettingsLike stashedSettingsLike = (StashedSettingsLike) obj;
        if (!Intrinsics.areEqual(this.key, stashedSettingsLike.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, stashedSettingsLike.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The value is labelled value_ in the text, not value.
        return "StashedSettingsLike(key=" + this.key + ", value_=" + this.value + ")";
    }
}
