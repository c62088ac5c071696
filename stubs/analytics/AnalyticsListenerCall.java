// Stand-in for a Media3 analytics-listener event (player engine not served here), under the name the code uses.
// The listener methods it stands for are not part of the stand-in's listener types, so it calls nothing.
package analytics;

import util.ListenerRegistry;

public class AnalyticsListenerCall implements ListenerRegistry.Event {
    public final int kind;

    public AnalyticsListenerCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
