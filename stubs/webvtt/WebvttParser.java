// Stand-in for Media3's WebVTT subtitle parser (player engine not served here), under the name the code uses (compile only).
package webvtt;

public class WebvttParser implements subtitle.SubtitleDecoder {
    public final int kind;

    public WebvttParser(int kind) {
        this.kind = kind;
    }
}
