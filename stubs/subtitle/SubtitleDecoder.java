// Stand-in for Media3's SubtitleParser (player engine not served here), under the name the code uses (compile only).
package subtitle;

/**
 * No methods here, whereas Media3's SubtitleParser declares the parse calls and the cue
 * replacement behavior.
 */
public interface SubtitleDecoder {
}
