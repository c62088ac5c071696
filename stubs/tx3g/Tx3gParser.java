// Stand-in for Media3's Tx3g subtitle parser (player engine not served here), under the name the code uses (compile only).
package tx3g;

import java.util.List;

/**
 * Keeps the initialization data but parses nothing, whereas Media3's Tx3gParser reads its default
 * styling from that data and turns samples into cues.
 */
public class Tx3gParser implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public Tx3gParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
