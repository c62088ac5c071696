// Stand-in for Media3's ListenerSet (player engine not served here), under the name the code uses; also the
// listener set the player stand-in (v.c0_2.n) and the analytics collector (w.d_2.f) keep. Events are
// ListenerRegistry.Event objects that call the listener method they stand for.
package util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    /** One listener call. */
    public interface Event {
        void invoke(Object listener);
    }

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private boolean released;

    /** Adds a listener (once). */
    public void a(Object listener) {
        if (!released) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** Sends an event to every listener (event flag as in Media3; not used here). */
    public void e(int eventFlag, Object event) {
        sendEvent(eventFlag, event);
    }

    public void sendEvent(int eventFlag, Object event) {
        if (released) {
            return;
        }
        // Each listener is called at once, with no queue, whereas Media3's ListenerSet queues
        // events so that ones sent from inside a listener still arrive in order.
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }

    /** Releases the set: no listener is called afterwards. */
    public void d() {
        release();
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    public List<Object> listeners() {
        return listeners;
    }
}
