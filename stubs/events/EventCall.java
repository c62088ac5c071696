// Stand-in for Media3's listener-set event (player engine not served here), under the name the code uses (compile only).
package events;

import util.ListenerRegistry;

public class EventCall implements ListenerRegistry.Event {
    public final int kind;

    public EventCall(int kind) {
        this.kind = kind;
    }

    /**
     * Empty, unlike a Media3 listener-set event, which calls each listener.
     */
    @Override
    public void invoke(Object listener) {
    }
}
