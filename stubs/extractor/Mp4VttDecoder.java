// Stand-in for Media3's Mp4Vtt subtitle parser (player engine not served here), under the name the code uses (compile only).
package extractor;

public class Mp4VttDecoder implements subtitle.SubtitleDecoder {
    public final int kind;

    public Mp4VttDecoder(int kind) {
        this.kind = kind;
    }
}
