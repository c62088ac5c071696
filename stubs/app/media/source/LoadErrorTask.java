// Stand-in for Media3's event dispatcher's load-error event (player engine not served here), under the name the code uses (compile only).
package app.media.source;

import app.media.util.ListenerEvent;

import java.io.IOException;

public class LoadErrorTask implements ListenerEvent {
    public final Object dispatcher;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(Object dispatcher, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * Empty, so no listener is called, unlike Media3's dispatcher event.
     */
    @Override
    public void sendTo(Object listener) {
    }
}
