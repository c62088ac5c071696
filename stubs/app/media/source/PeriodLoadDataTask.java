// Stand-in for Media3's event dispatcher's period event (player engine not served here), under the name the code uses (compile only).
package app.media.source;

import app.media.util.ListenerEvent;

public class PeriodLoadDataTask implements ListenerEvent {
    public final Object dispatcher;
    public final MediaPeriodId periodId;
    public final MediaLoadData data;

    public PeriodLoadDataTask(Object dispatcher, MediaPeriodId periodId, MediaLoadData data) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.data = data;
    }

    /**
     * Empty, so no listener is called, unlike Media3's dispatcher event.
     */
    @Override
    public void sendTo(Object listener) {
    }
}
