// Stand-in for Media3's SubRip subtitle parser (player engine not served here), under the name the code uses (compile only).
package subrip;

/**
 * Parses nothing, whereas Media3's SubripParser turns SubRip data into cues.
 */
public class SubripParser implements subtitle.SubtitleDecoder {
}
