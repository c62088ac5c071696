// Stand-in for Media3's DVB subtitle parser (player engine not served here), under the name the code uses (compile only).
package dvb;

import java.util.List;

public class DvbParser implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public DvbParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
