/*
 * Forwards player load errors to its VideoPlayer as a textError event carrying the exception
 * message, but only when the failed load was a text track or the subtitle URL.
 */
package app.discovery;

import analytics.EventContext;
import analytics.LoadErrorListener;

import kotlin.Pair;

import source.LoadInfo;
import source.MediaData;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PlayerErrorForwarder implements LoadErrorListener {
    public final VideoPlayer owner;

    public PlayerErrorForwarder(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadError(EventContext eventTime, LoadInfo loadEventInfo, MediaData mediaLoadData, IOException error) {
        String name = this.owner.subtitleUrl;
        // Throws NullPointerException at once if error is null.
        error.getClass();
        // Reported for text tracks (type 3) or for loads of the subtitle URL
        if (mediaLoadData.trackType == 3 || (name != null && Intrinsics.areEqual(loadEventInfo.uri.toString(), name))) {
            this.owner.sendEvent("textError", new Pair("message", error.getMessage()));
        }
    }
}
