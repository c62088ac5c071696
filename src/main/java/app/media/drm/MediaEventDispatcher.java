/*
 * Turns media-load lifecycle calls into MediaLoadData records and sends each resulting task to
 * every registered listener. Each public method builds the record and wraps it in a task that
 * refers to this dispatcher. postEvent then hands a DispatchTask to MediaUtil.postOrRun with that
 * listener's own handler. The listener list, window index and period id are fixed at construction,
 * and the list is shared with whoever supplied it.
 */
package app.media.drm;

import app.media.events.MediaLoadDataTask;
import app.media.format.MediaFormat;
import app.media.source.ListenerAndHandler;
import app.media.source.LoadCountEventTask;
import app.media.source.LoadErrorTask;
import app.media.source.LoadEventInfo;
import app.media.source.LoadEventTask;
import app.media.source.MediaLoadData;
import app.media.source.MediaPeriodId;
import app.media.source.PeriodLoadDataTask;
import app.media.util.ListenerEvent;
import app.media.util.MediaUtil;
import app.tasks.DispatchTask;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {

    /**
     * Held by reference, so listeners that the owner adds or removes later are seen by the next
     * post. Being copy-on-write, the list is iterated as a snapshot, which concurrent changes do
     * not disturb.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public MediaEventDispatcher(
            CopyOnWriteArrayList listeners,
            int windowIndex,
            MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void postEvent(ListenerEvent event) {
        // Every element must be a ListenerAndHandler, or the implicit cast on each element throws
        // ClassCastException.
        for (ListenerAndHandler mediaEventListenerAndHandler : (CopyOnWriteArrayList<ListenerAndHandler>) listeners) {
            Object listener = mediaEventListenerAndHandler.listener;
            MediaUtil.postOrRun(
                    mediaEventListenerAndHandler.handler,
                    new DispatchTask(5, event, listener));
        }
    }

    /**
     * Uses data type 1 and converts only the start time. The end is passed as the raw unset
     * sentinel, with no conversion.
     */
    public void loadStarted(int trackType, MediaFormat trackFormat,
                            int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {
        // -9223372036854775807L marks an unset end time
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, trackFormat, trackSelectionReason, trackSelectionData, MediaUtil.usToMs(mediaTimeMs), -9223372036854775807L);
        postEvent(new MediaLoadDataTask(this, mediaLoadData));
    }

    public void loadCompleted(LoadEventInfo loadEventInfo, int dataType,
                              int trackType, MediaFormat trackFormat,
                              int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, MediaUtil.usToMs(mediaStartTimeMs), MediaUtil.usToMs(mediaEndTimeMs));
        // Differs from loadCanceled only in the final LoadEventTask argument, which is 1 here and
        // 0 there.
        postEvent(new LoadEventTask(this, loadEventInfo, mediaLoadData, 1));
    }

    public void loadCanceled(LoadEventInfo loadEventInfo, int dataType,
                             int trackType, MediaFormat trackFormat,
                             int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, MediaUtil.usToMs(mediaStartTimeMs), MediaUtil.usToMs(mediaEndTimeMs));
        postEvent(new LoadEventTask(this, loadEventInfo, mediaLoadData, 0));
    }

    public void loadError(LoadEventInfo loadEventInfo, int dataType,
                          int trackType, MediaFormat trackFormat,
                          int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, IOException error, boolean wasCanceled) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, MediaUtil.usToMs(mediaStartTimeMs), MediaUtil.usToMs(mediaEndTimeMs));
        postEvent(new LoadErrorTask(this, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    public void uploadError(LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
        // Delegates to loadError with no track: track type -1, a null format, reason 0, null
        // selection data, and the unset sentinel for both times.
        loadError(loadEventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
    }

    public void upstreamDiscarded(LoadEventInfo loadEventInfo, int dataType,
                                  int trackType, MediaFormat trackFormat,
                                  int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, int retryCount) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, MediaUtil.usToMs(mediaStartTimeMs), MediaUtil.usToMs(mediaEndTimeMs));
        postEvent(new LoadCountEventTask(this, loadEventInfo, mediaLoadData, retryCount));
    }

    public void downstreamFormatChanged(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        // Fixed at data type 1 and selection reason 3, with no format and no selection data.
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, null, 3, null, MediaUtil.usToMs(mediaStartTimeMs), MediaUtil.usToMs(mediaEndTimeMs));
        MediaPeriodId periodId = mediaPeriodId;
        // A null mediaPeriodId throws NullPointerException here, before anything is posted to
        // listeners.
        periodId.getClass();
        postEvent(new PeriodLoadDataTask(this, periodId, mediaLoadData));
    }
}
