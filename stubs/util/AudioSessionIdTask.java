// Stand-in for Media3's audio-session id callback (player engine not served here), under the name the code uses (compile only).
package util;

import session.AudioSessionState;

public class AudioSessionIdTask implements Runnable {
    public final AudioSessionState state;
    public final Integer value;
    public final int kind;

    public AudioSessionIdTask(AudioSessionState state, Integer value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
