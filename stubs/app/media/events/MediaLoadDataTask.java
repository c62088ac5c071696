// Stand-in for Media3's event dispatcher's downstream-format event (player engine not served here), under the name the code uses (compile only).
package app.media.events;

import app.media.source.MediaLoadData;
import app.media.util.ListenerEvent;

public class MediaLoadDataTask implements ListenerEvent {
    public final Object dispatcher;
    public final MediaLoadData data;

    public MediaLoadDataTask(Object dispatcher, MediaLoadData data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    /**
     * Empty, so no listener is called, unlike Media3's dispatcher event.
     */
    @Override
    public void sendTo(Object listener) {
    }
}
