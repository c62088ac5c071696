/*
 * Pairs a key with a height as an immutable value; two instances are equal only when both key and
 * height match.
 */
package app.store;

public final class VideoHeight {
    public final String key;
    public final long height;

    public VideoHeight(long height, String key) {
        // A null key throws NullPointerException before any field is set.
        key.getClass();
        this.key = key;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoHeight)) {
            return false;
        }
        VideoHeight videoHeights = (VideoHeight) obj;
        if (!a7.k_2.b(this.key, videoHeights.key)) {
            return false;
        }
        return this.height == videoHeights.height;
    }

    @Override
    public final int hashCode() {
        // The hash is key.hashCode() * 31 plus Long.hashCode(height). For key "a" (hash 97) and
        // height 1080 that gives 3007 + 1080 = 4087.
        int keyHash = this.key.hashCode() * 31;
        return Long.hashCode(this.height) + keyHash;
    }

    @Override
    public final String toString() {
        return "VideoHeights(key=" + this.key + ", height=" + this.height + ")";
    }
}
