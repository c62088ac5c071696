// Stand-in for Media3's listener-and-handler pair (player engine not served here), under the name the code uses (compile only).
package app.media.source;

import android.os.Handler;

public class ListenerAndHandler {
    public final Object listener;
    public final Handler handler;

    public ListenerAndHandler(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
