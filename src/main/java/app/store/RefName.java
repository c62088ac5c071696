/*
 * Immutable value that pairs a key and a reference id with an optional country; equals and
 * hashCode use all three.
 */
package app.store;

import flutter.engine.TextUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RefName {
    public final String country;
    public final String key;
    public final String refId;

    /**
     * key and refId must be non-null, or getClass throws NullPointerException. country may be null
     * and then adds 0 to hashCode.
     */
    public RefName(String key, String refId, String country) {
        key.getClass();
        refId.getClass();
        this.key = key;
        this.refId = refId;
        this.country = country;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefName)) {
            return false;
        }
        RefName refName = (RefName) obj;
        if (!Intrinsics.areEqual(this.key, refName.key) || !Intrinsics.areEqual(this.refId, refName.refId) || !Intrinsics.areEqual(this.country, refName.country)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from key's hash times 31, folds in refId through TextUtil, then adds country's
        // hash last.
        int hash = TextUtil.hashString(this.key.hashCode() * 31, 31, this.refId);
        String country = this.country;
        return hash + (country == null ? 0 : country.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // The printed type name is Ref_name, and refId appears as id.
        StringBuilder sb = TextUtil.builderOf("Ref_name(key=", this.key, ", id=", this.refId, ", country=");
        return TextUtil.finish(sb, this.country, ")");
    }
}
