/*
 * Immutable snapshot of a license: its state and kind, optional expiresAt and trialEndsAt times, a
 * validUntil value, an online flag, a box string and an optional contact. equals and hashCode
 * cover all eight fields, so two snapshots are equal only when every field matches.
 */
package app.license;

public final class LicenseStatus {
    public final LicenseState state;
    public final String kind;
    public final Long expiresAt;
    public final Long trialEndsAt;
    public final long validUntil;
    public final boolean online;
    public final String box;
    public final String contact;

    public LicenseStatus(LicenseState state, String kind, Long expiresAt, Long trialEndsAt, long validUntil, boolean online, String box, String contact) {
        this.state = state;
        this.kind = kind;
        this.expiresAt = expiresAt;
        this.trialEndsAt = trialEndsAt;
        this.validUntil = validUntil;
        this.online = online;
        this.box = box;
        this.contact = contact;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseStatus)) {
            return false;
        }
        LicenseStatus licenseStatus = (LicenseStatus) other;
        // state is an enum, so comparing references is enough.
        if (this.state != licenseStatus.state) {
            return false;
        }
        if (!a7.k_2.b(this.kind, licenseStatus.kind)) {
            return false;
        }
        if (!a7.k_2.b(this.expiresAt, licenseStatus.expiresAt)) {
            return false;
        }
        if (!a7.k_2.b(this.trialEndsAt, licenseStatus.trialEndsAt)) {
            return false;
        }
        if (this.validUntil != licenseStatus.validUntil) {
            return false;
        }
        if (this.online != licenseStatus.online) {
            return false;
        }
        if (!a7.k_2.b(this.box, licenseStatus.box)) {
            return false;
        }
        return a7.k_2.b(this.contact, licenseStatus.contact);
    }

    public int hashCode() {
        // state and box are dereferenced directly, so both must be non-null for hashing; kind,
        // expiresAt, trialEndsAt and contact may be null and then add 0.
        int result = this.state.hashCode();
        int result2 = result * 31;
        int i = 0;
        String str = this.kind;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.expiresAt;
        int result4 = (result3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.trialEndsAt;
        int result5 = (result4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        int result6 = (((((result5 + Long.hashCode(this.validUntil)) * 31) + Boolean.hashCode(this.online)) * 31) + this.box.hashCode()) * 31;
        String str2 = this.contact;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result6 + i;
    }

    public String toString() {
        return "LicenseStatus(state=" + this.state + ", kind=" + this.kind + ", expiresAt=" + this.expiresAt + ", trialEndsAt=" + this.trialEndsAt + ", validUntil=" + this.validUntil + ", online=" + this.online + ", box=" + this.box + ", contact=" + this.contact + ')';
    }
}
