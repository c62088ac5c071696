/*
 * Immutable setting keyed by scope and key, with its text value and an update timestamp; equality
 * and hashing cover all four fields, so two settings that differ only in updatedAt are not equal.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import text.TextBuilder;

public final class EasySetting {
    public final String key;
    public final String scope;
    public final String value;
    public final long updatedAt;

    public EasySetting(String scope, String key, String value, long updatedAt) {
        // All three strings are required: getClass() throws NullPointerException for a null
        // argument before any field is set.
        scope.getClass();
        key.getClass();
        value.getClass();
        this.scope = scope;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasySetting)) {
            return false;
        }
        EasySetting that = (EasySetting) obj;
        return Intrinsics.areEqual(this.scope, that.scope) && Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.value, that.value) && this.updatedAt == that.updatedAt;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.updatedAt) + TextBuilder.mixHash(TextBuilder.mixHash(this.scope.hashCode() * 31, 31, this.key), 31, this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders as Easy(scope=…, key=…, value_=…, updated_at=…), with the long timestamp
        // appended as decimal digits.
        StringBuilder builder = TextBuilder.openFields("Easy(scope=", this.scope, ", key=", this.key, ", value_=");
        builder.append(this.value);
        builder.append(", updated_at=");
        builder.append(this.updatedAt);
        builder.append(")");
        return builder.toString();
    }
}
