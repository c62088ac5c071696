// Stand-in for Media3's ExoPlayerImplInternal (player engine not served here), under the name the code uses: the
// playback handler (q) runs on the main looper and hands each message to the player stand-in.
package v;

import android.os.Handler;
import android.os.Looper;

public class j0_2 {
    /** Playback handler. */
    public final r.d0_2 q;
    /** Released. */
    public boolean S;
    /** Playback looper. */
    public final Looper s;
    /** Clock. */
    public final r.b0_2 y = r.b0_2.DEFAULT;
    /** Release timeout ms. */
    public long D = 500L;

    public j0_2(c0_2 player, Looper looper) {
        this.s = looper;
        // Messages go to the player on the given looper; Media3 handles them on its own playback
        // thread.
        this.q = new r.d0_2(new Handler(looper, message -> {
            player.handlePlaybackMessage(message.what, message.obj);
            return true;
        }));
    }
}
