// Stand-in for Media3's LoadEventInfo (player engine not served here), under the name the code uses.
package source;

import android.net.Uri;

public class LoadInfo {
    /**
     * Only the uri here, whereas Media3's LoadEventInfo also carries the data spec, response
     * headers and load timings.
     */
    public final Uri uri;

    public LoadInfo(Uri uri) {
        this.uri = uri;
    }
}
