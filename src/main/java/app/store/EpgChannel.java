/*
 * Immutable pair of a required xmlId and an optional name, compared and hashed on both fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class EpgChannel {
    public final String name;
    public final String xmlId;

    public EpgChannel(String xmlId, String name) {
        // Only xmlId is null-checked; name may be null.
        xmlId.getClass();
        this.xmlId = xmlId;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgChannel)) {
            return false;
        }
        EpgChannel that = (EpgChannel) obj;
        return Intrinsics.areEqual(this.xmlId, that.xmlId) && Intrinsics.areEqual(this.name, that.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null name contributes 0, so EpgChannel("x", null) hashes to "x".hashCode() * 31;
        // equals still tells it apart from any non-null name through Intrinsics.areEqual.
        int hash = this.xmlId.hashCode() * 31;
        String name = this.name;
        return hash + (name == null ? 0 : name.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EpgChannels(xml_id=" + this.xmlId + ", name=" + this.name + ")";
    }
}
