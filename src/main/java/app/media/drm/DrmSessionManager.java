/*
 * Contract for supplying DRM sessions per media format. prepare and release default to doing
 * nothing, and DUMMY offers one shared instance without DRM support.
 */
package app.media.drm;

import android.os.Looper;

import app.media.format.MediaFormat;
import app.media.player.PlayerId;

public interface DrmSessionManager {

    /** A manager that supports no DRM. */
    NoOpDrmSessionManager DUMMY = new NoOpDrmSessionManager();

    void setPlayer(Looper playbackLooper, PlayerId playerId);

    default void prepare() {}

    default void release() {}

    int getCryptoType(MediaFormat playbackFormat);

    ErrorDrmSession acquireSession(MediaEventDispatcher eventDispatcher, MediaFormat playbackFormat);

}
