/*
 * Immutable profile record with an id, name, color, PIN hash and salt, display position and
 * creation time. equals checks the four longs with != and the three strings through k_2.b in
 * declaration order, and hashCode folds the same seven fields with multiplier 31.
 */
package app.store;

import a7.k_2;

public final class Profile {
    public final long id;
    public final String name;
    public final long color;
    public final String pinHash;
    public final String pinSalt;
    public final long position;
    public final long createdAt;

    public Profile(long id, String name, long color, String pinHash, String pinSalt, long position, long createdAt) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.pinHash = pinHash;
        this.pinSalt = pinSalt;
        this.position = position;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile other = (Profile) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!k_2.b(this.name, other.name)) {
            return false;
        }
        if (this.color != other.color) {
            return false;
        }
        if (!k_2.b(this.pinHash, other.pinHash)) {
            return false;
        }
        if (!k_2.b(this.pinSalt, other.pinSalt)) {
            return false;
        }
        if (this.position != other.position) {
            return false;
        }
        // The last comparison is returned directly; reaching it means the other six fields already
        // matched.
        return this.createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // Only name, pinHash and pinSalt are null-guarded, and each contributes 0 when absent;
        // colorHash is reused as the running total for the two PIN steps. With id = 3 the first
        // term is 3 * 31 = 93.
        int idHash = Long.hashCode(this.id) * 31;
        String name = this.name;
        int nameValueHash = name == null ? 0 : name.hashCode();
        int nameHash = (idHash + nameValueHash) * 31;
        int colorHash = (nameHash + Long.hashCode(this.color)) * 31;
        String pinHash = this.pinHash;
        int pinHashValueHash = pinHash == null ? 0 : pinHash.hashCode();
        colorHash = (colorHash + pinHashValueHash) * 31;
        String pinSaltHash = this.pinSalt;
        int pinSaltValueHash = pinSaltHash == null ? 0 : pinSaltHash.hashCode();
        colorHash = (colorHash + pinSaltValueHash) * 31;
        int positionHash = (colorHash + Long.hashCode(this.position)) * 31;
        // createdAt is added without a trailing multiply, which ends the chain the same way as in
        // the other value classes.
        int createdAtHash = Long.hashCode(this.createdAt);
        return positionHash + createdAtHash;
    }

    @Override
    public final String toString() {
        // The output includes pinHash and pinSalt verbatim, so any logged Profile carries both
        // values.
        StringBuilder sb = new StringBuilder("Profile(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", pin_hash=");
        sb.append(this.pinHash);
        sb.append(", pin_salt=");
        sb.append(this.pinSalt);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", created_at=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
