// Stand-in for Media3's SSA subtitle parser (player engine not served here), under the name the code uses (compile only).
package ssa;

import java.util.List;

/**
 * Parses nothing, whereas Media3's SsaParser turns SSA and ASS data into cues.
 */
public class SsaParser implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public SsaParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
