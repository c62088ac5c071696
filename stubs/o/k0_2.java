// Stand-in for Media3's Player.Listener (player engine not served here), under the name the code uses.
package o;

public interface k0_2 {
    /** Metadata. */
    default void B(e0_2 metadata) {
    }

    /** isPlaying changed. */
    default void E(boolean isPlaying) {
    }

    /** Video size. */
    default void a(b1_2 videoSize) {
    }

    /** Player error. */
    default void b(h0_2 error) {
    }

    /** Tracks changed. */
    default void f(y0_2 tracks) {
    }

    /** Playback state (1 idle, 2 buffering, 3 ready, 4 ended). */
    default void s(int playbackState) {
    }

    /** Cues. */
    default void x(q.c_2 cueGroup) {
    }
}
