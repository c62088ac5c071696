/*
 * Holds one series' fields while episodes are added to its list; toSeries then passes them,
 * together with that list, into a PlaylistEntry returned as a Series.
 */
package app.xtream.sync;

import app.model.Series;

import java.util.ArrayList;

/** A series being built from M3U episode lines: id "series|<key>", the title key, logo and category. */
public final class SeriesGroup {
    public final String id;
    public final String key;
    public final String logo;
    public final String category;
    public final ArrayList episodes = new ArrayList();

    public SeriesGroup(String id, String key, String logo, String category) {
        this.id = id;
        this.key = key;
        this.logo = logo;
        this.category = category;
    }

    public final Series toSeries() {
        return new app.catalog.PlaylistEntry(id, key, logo, category, null, null, null, episodes, null, null, null, null, null, null, null, 0);
    }
}
