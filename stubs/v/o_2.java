// Stand-in for two Media3 player-listener events (player engine not served here), under the name the code uses:
// volume changed (float) and the release-timeout error (int). The listener type of the stand-in has no method for
// either, so they call nothing.
package v;

import util.ListenerRegistry;

public class o_2 implements ListenerRegistry.Event {
    public final float volume;
    public final int kind;

    public o_2(float volume) {
        this.volume = volume;
        this.kind = -1;
    }

    public o_2(int kind) {
        this.volume = 0f;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
