// Stand-in for Media3's DefaultAnalyticsCollector (player engine not served here), under the name the code uses:
// keeps the analytics listeners and sends them events.
package analytics;

import android.os.SystemClock;

import util.ListenerRegistry;

public class AnalyticsDispatcher {
    public final ListenerRegistry listeners = new ListenerRegistry();

    public EventContext currentEventTime() {
        return new EventContext(SystemClock.elapsedRealtime());
    }

    /**
     * Ignores eventTime, which Media3's collector stores per flag before sending.
     */
    public void sendEvent(EventContext eventTime, int eventFlag, Object event) {
        listeners.sendEvent(eventFlag, event);
    }
}
