/*
 * Base holder of a stream's area and its category and genre id lists, any of which may be null;
 * ChannelHandle extends it.
 */
package app.channels;

import java.util.List;

/** Sort and category data of a stream: its area (country) and category and genre ids. */
public class SortInfo {
    public final String area;
    public final List categories;
    public final List genres;

    public SortInfo(String area, List categories, List genres) {
        this.area = area;
        this.categories = categories;
        this.genres = genres;
    }
}
