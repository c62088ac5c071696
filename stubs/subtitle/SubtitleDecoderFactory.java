// Stand-in for Media3's SubtitleParser.Factory (player engine not served here), under the name the code uses (compile only).
package subtitle;

import formats.Format;

public interface SubtitleDecoderFactory {
    boolean supportsFormat(Format format);

    int cueBehavior(Format format);

    SubtitleDecoder createDecoder(Format format);
}
