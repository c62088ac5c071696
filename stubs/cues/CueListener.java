// Stand-in for Media3's cue source (player engine not served here), under the name the code uses (compile only).
package cues;

public interface CueListener {
    CueGroup getCueGroup(String id);
}
