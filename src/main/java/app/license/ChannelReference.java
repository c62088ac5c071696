/*
 * An immutable channel reference whose fields are all fixed in the constructor; callers must pass
 * logo fourth and hidden last.
 */
package app.license;

public final class ChannelReference {
    public final String id;
    public final String name;
    public final String url;
    public final boolean hidden;
    public final String logo;

    /**
     * The constructor takes logo before hidden, unlike the field order.
     */
    public ChannelReference(String id, String name, String url, String logo, boolean hidden) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.hidden = hidden;
        this.logo = logo;
    }
}
