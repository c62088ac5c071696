/*
 * Keeps keys in j and values in k at the same slot, with l counting occupied slots. Lookup is a
 * linear scan, so a removed key leaves a null hole that later scans skip.
 */
package app.casemap;

/**
 * The storage of an array-based case-insensitive map, as in io.ktor.util.CaseInsensitiveMap: the
 * key and value arrays and the slot lookup that the views and iterators use.
 */
public final class CaseInsensitiveMap {
    public String[] j = new String[8];
    public Object[] k = new Object[8];
    public int l;
    public int[] m = new int[8];
    public int n;

    /** The slot of key, compared ignoring case, or -1 when it is absent. */
    public final int a(String key) {
        // Scans every slot, used or not, so each lookup costs j.length steps whatever l is.
        for (int slot = 0; slot < this.j.length; slot++) {
            if (this.j[slot] != null && this.j[slot].equalsIgnoreCase(key)) {
                return slot;
            }
        }
        return -1;
    }

    public final boolean containsKey(String key) {
        return a(key) >= 0;
    }

    public final Object remove(String key) {
        int slot = a(key);
        if (slot < 0) {
            return null;
        }
        Object previous = this.k[slot];
        // Both arrays are cleared at the slot so the old value is not held; m and n are left
        // untouched.
        this.j[slot] = null;
        this.k[slot] = null;
        this.l--;
        return previous;
    }
}
