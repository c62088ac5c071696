/*
 * Value object holding a source id, a RefreshStage, a done count and an error that may be null.
 * equals, hashCode and toString are each built over all four fields.
 */
package app.license;

import app.discovery.Hashing;

public final class RefreshStatus {
    public final String error;
    public final long sourceId;
    public final RefreshStage stage;
    public final long done;

    public RefreshStatus(long j, RefreshStage refreshStage, long j2, String str) {
        this.sourceId = j;
        this.stage = refreshStage;
        this.done = j2;
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshStatus)) {
            return false;
        }
        RefreshStatus refreshStatus = (RefreshStatus) obj;
        if (this.sourceId != refreshStatus.sourceId) {
            return false;
        }
        if (this.stage != refreshStatus.stage) {
            return false;
        }
        if (this.done != refreshStatus.done) {
            return false;
        }
        // error may be null, so it is compared through a7.k_2.b rather than by calling
        // error.equals.
        if (!a7.k_2.b(this.error, refreshStatus.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in the order sourceId, stage, done, then error.
        // A null error adds 0.
        int hashCode = Long.hashCode(this.sourceId);
        int hashCode2 = (this.stage.hashCode() + (hashCode * 31)) * 31;
        String str = this.error;
        return Hashing.combine(this.done, hashCode2, 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The output begins with RefreshStatus(sourceId= and continues with the stage, done and
        // error labels, closing with ).
        StringBuilder sb = new StringBuilder("RefreshStatus(sourceId=");
        sb.append(this.sourceId);
        sb.append(", stage=");
        sb.append(this.stage);
        j4.s_2.s(sb, ", done=", this.done, ", error=");
        return j4.s_2.j(sb, this.error, ")");
    }
}
