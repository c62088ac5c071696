// Stand-in for Media3's SimpleMetadataDecoder (player engine not served here), under the name the code uses (compile only).
package app.media.decoder;

import app.media.buffer.MetadataInputBuffer;
import app.media.format.MetadataBundle;

import java.nio.ByteBuffer;

public abstract class SimpleMetadataDecoder {
    public SimpleMetadataDecoder() {
    }

    public abstract MetadataBundle decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
