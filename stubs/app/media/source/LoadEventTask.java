// Stand-in for Media3's event dispatcher's load event (player engine not served here), under the name the code uses (compile only).
package app.media.source;

import app.media.util.ListenerEvent;

public class LoadEventTask implements ListenerEvent {
    public final Object dispatcher;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int kind;

    public LoadEventTask(Object dispatcher, LoadEventInfo info, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    /**
     * Empty, so no listener is called, unlike Media3's dispatcher event.
     */
    @Override
    public void sendTo(Object listener) {
    }
}
