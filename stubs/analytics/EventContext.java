// Stand-in for Media3's AnalyticsListener.EventTime (player engine not served here), under the name the code uses.
package analytics;

public class EventContext {
    public final long realtimeMs;

    public EventContext(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
