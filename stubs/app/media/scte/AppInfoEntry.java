// Stand-in for Media3's AppInfoTable (player engine not served here), under the name the code uses (compile only).
package app.media.scte;

import app.media.format.MetadataEntry;

public class AppInfoEntry implements MetadataEntry {
    public final String url;
    public final int controlCode;

    public AppInfoEntry(String url, int controlCode) {
        this.url = url;
        this.controlCode = controlCode;
    }
}
