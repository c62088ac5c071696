// Stand-in for Media3's cue group (player engine not served here), under the name the code uses (compile only).
package cues;

public class CueGroup {
}
