// Stand-in for Media3's empty cue group (player engine not served here), under the name the code uses (compile only).
package cueutil;

import cues.CueGroup;

public final class CueGroups {
    public static final CueGroup DEFAULT = new CueGroup();
}
