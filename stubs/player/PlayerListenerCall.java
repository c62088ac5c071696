// Stand-in for Media3's player-listener event (player engine not served here), under the name the code uses (compile only).
package player;

import util.ListenerRegistry;

public class PlayerListenerCall implements ListenerRegistry.Event {
    public final int kind;

    public PlayerListenerCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
