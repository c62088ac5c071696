/*
 * Holds a broadcaster's fixed data. name is always assigned the id passed in, so the two fields
 * never differ.
 */
package app.sellelio;

/** One broadcaster of the media library: id, display label and country; name (the id) keys its entries. */
public final class ChannelInfo {
    public final String id;
    public final String label;
    public final String country;
    public final String name;

    public ChannelInfo(String id, String label, String country) {
        this.id = id;
        this.label = label;
        this.country = country;
        this.name = id;
    }
}
