// Stand-in for Media3's ExoPlaybackException (player engine not served here), under the name the code uses (compile only).
package player;

public class PlaybackFailure extends Exception {
    public PlaybackFailure(Throwable cause) {
        super(cause);
    }
}
