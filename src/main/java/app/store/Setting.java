/*
 * Immutable pair of non-null key and value strings, with equality based on both values.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class Setting {
    public final String key;
    public final String value;

    /**
     * Both arguments are null-checked with getClass, so a null key or value throws
     * NullPointerException here.
     */
    public Setting(String key, String value) {
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Setting)) {
            return false;
        }
        Setting setting = (Setting) obj;
        if (!Intrinsics.areEqual(this.key, setting.key) || !Intrinsics.areEqual(this.value, setting.value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: a key hash of 2 and a value hash of 5 give 5 + 2 * 31 = 67.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The value prints under the label value_.
        return "Setting(key=" + this.key + ", value_=" + this.value + ")";
    }
}
