/*
 * An immutable url and title pair compared by value. url must not be null for equals or hashCode,
 * while a null title adds 0 to the hash.
 */
package app.xtream.sync;

public final class PlaylistEntry {

    public final String url;

    public final String title;

    public PlaylistEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEntry)) {
            return false;
        }
        PlaylistEntry playlistEntry = (PlaylistEntry) obj;
        return this.url.equals(playlistEntry.url) && a7.k_2.b(this.title, playlistEntry.title);
    }

    @Override
    public final int hashCode() {
        int hash = this.url.hashCode() * 31;
        String title = this.title;
        return hash + (title == null ? 0 : title.hashCode());
    }

    @Override
    public final String toString() {
        return "Entry(url=" + this.url + ", title=" + this.title + ")";
    }
}
