/*
 * Immutable pair linking a required xmlId to a required streams string, with equality, hash and
 * text form over both fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class EpgChannelStreams {
    public final String streams;
    public final String xmlId;

    public EpgChannelStreams(String xmlId, String streams) {
        // getClass() throws NullPointerException for a null argument, so neither field can be null
        // and hashCode can call hashCode on both without a check.
        xmlId.getClass();
        streams.getClass();
        this.xmlId = xmlId;
        this.streams = streams;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgChannelStreams)) {
            return false;
        }
        EpgChannelStreams that = (EpgChannelStreams) obj;
        return Intrinsics.areEqual(this.xmlId, that.xmlId) && Intrinsics.areEqual(this.streams, that.streams);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.streams.hashCode() + (this.xmlId.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EpgChannelStreams(xml_id=" + this.xmlId + ", streams=" + this.streams + ")";
    }
}
