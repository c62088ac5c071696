// Stand-in for Media3's TTML subtitle parser (player engine not served here), under the name the code uses (compile only).
package ttml;

/**
 * Parses nothing, whereas Media3's TtmlParser turns TTML documents into cues.
 */
public class TtmlParser implements subtitle.SubtitleDecoder {
}
