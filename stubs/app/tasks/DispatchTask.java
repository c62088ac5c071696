// Stand-in for Media3's per-listener event task (player engine not served here), under the name the code uses (compile only).
package app.tasks;

import app.media.util.ListenerEvent;

public class DispatchTask implements Runnable {
    public final int kind;
    public final ListenerEvent event;
    public final Object listener;

    public DispatchTask(int kind, ListenerEvent event, Object listener) {
        this.kind = kind;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void run() {
        event.sendTo(listener);
    }
}
