/*
 * Immutable value holder pairing a key, a name and a live-categories string; equals compares the
 * three fields in order through k_2.b, hashCode folds their String hashes with multiplier 31, and
 * toString prints them under snake_case labels.
 */
package app.store;

import a7.k_2;

public final class NonstopChannel {
    public final String key;
    public final String name;
    public final String liveCategories;

    public NonstopChannel(String key, String name, String liveCategories) {
        this.key = key;
        this.name = name;
        this.liveCategories = liveCategories;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonstopChannel)) {
            return false;
        }
        NonstopChannel other = (NonstopChannel) obj;
        boolean equal = k_2.b(this.key, other.key);
        if (!equal) {
            return false;
        }
        boolean nameEqual = k_2.b(this.name, other.name);
        if (!nameEqual) {
            return false;
        }
        boolean liveCategoriesEqual = k_2.b(this.liveCategories, other.liveCategories);
        if (!liveCategoriesEqual) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on all three fields directly, so each must be non-null here; for key "a",
     * name "b" and categories "c" the result is ((97*31+98)*31)+99 = 96354.
     */
    @Override
    public final int hashCode() {
        int keyHashCode = this.key.hashCode();
        int i = keyHashCode * 31;
        int nameHash = (i + this.name.hashCode()) * 31;
        int liveCategoriesHash = this.liveCategories.hashCode();
        return liveCategoriesHash + nameHash;
    }

    @Override
    public final String toString() {
        // The label reads NonstopChannels with a plural s and uses snake_case field names, so
        // logged text does not match the Java names.
        String keyPart = "NonstopChannels(key=";
        String namePart = ", name=";
        String liveCategoriesPart = ", live_categories=";
        String suffix = keyPart + this.key + namePart + this.name + liveCategoriesPart;
        String result = suffix + this.liveCategories + ")";
        return result;
    }
}
