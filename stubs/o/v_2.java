// Stand-in for Media3's MediaItem.LocalConfiguration (player engine not served here), under the name the code uses.
package o;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class v_2 {
    public final Uri uri;
    public final String mimeType;
    public final List streamKeys;
    /** The subtitle configurations (o.y_2). */
    public final ImmutableList subtitleConfigurations;

    /**
     * Drops the DRM configuration and image duration, which Media3 keeps as fields.
     */
    public v_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, ImmutableList subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
    }
}
