// Stand-in for Media3's Metadata (player engine not served here), under the name the code uses (compile only).
package app.media.format;

import java.util.List;

public class MetadataBundle {
    public final MetadataEntry[] entries;

    public MetadataBundle(MetadataEntry[] entries) {
        this.entries = entries;
    }

    public MetadataBundle(List<? extends MetadataEntry> entries) {
        this.entries = entries.toArray(new MetadataEntry[0]);
    }
}
