/*
 * DRM manager with no DRM support: it reports whether a format carries DRM init data and returns
 * either no session or one that has already failed.
 */
package app.media.drm;

import android.os.Looper;

import app.media.format.MediaFormat;
import app.media.player.PlayerId;

public final class NoOpDrmSessionManager implements DrmSessionManager {

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {}

    @Override
    public int getCryptoType(MediaFormat format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public ErrorDrmSession acquireSession(
            MediaEventDispatcher eventDispatcher, MediaFormat playbackFormat) {
        // Formats without DRM init data need no session, so null is returned.
        if (playbackFormat.drmInitData == null) {
            return null;
        }
        // Formats carrying DRM data get a session that has already failed
        return new ErrorDrmSession(new DrmException(new UnsupportedDrmException(), 6001));
    }
}
