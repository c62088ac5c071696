// Stand-in for Media3's MediaItem.SubtitleConfiguration (player engine not served here), under the name the code uses.
package o;

import android.net.Uri;

public class y_2 {
    public final Uri uri;
    public final String mimeType;
    public final String language;

    public y_2(ConfigHolder builder) {
        this.uri = (Uri) builder.k;
        this.mimeType = (String) builder.l;
        this.language = (String) builder.m;
    }
}
