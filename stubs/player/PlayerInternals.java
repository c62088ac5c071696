// Stand-in for Media3's ExoPlayerImpl (audio-session part) (player engine not served here), under the name the code uses (compile only).
package player;

import android.content.Context;

import session.AudioSessionState;

public class PlayerInternals {
    public AudioSessionState audioSession;
    public Context context;
}
