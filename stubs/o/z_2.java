// Stand-in for Media3's MediaItem (player engine not served here), under the name the code uses.
package o;

public class z_2 {
    public final String mediaId;
    /** Local configuration (may be null). */
    public final v_2 localConfiguration;

    /**
     * Only the id and local configuration are kept; Media3 keeps the rest too.
     */
    public z_2(String mediaId, s_2 clipping, v_2 localConfiguration, u_2 live, c0_2 metadata, w_2 requestMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }
}
