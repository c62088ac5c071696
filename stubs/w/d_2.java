// Stand-in for Media3's DefaultAnalyticsCollector (player engine not served here), under the name the code uses:
// the analytics dispatcher with its listener set (f) and its handler (h, on the main looper).
package w;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsDispatcher;
import analytics.LoadErrorListener;

import java.io.IOException;

import source.LoadInfo;
import source.MediaData;

import util.ListenerRegistry;

public class d_2 extends AnalyticsDispatcher {
    public final ListenerRegistry f = listeners;
    /**
     * Bound to the main looper here, unlike Media3, which creates it on the player's looper when
     * the player is set.
     */
    public final r.d0_2 h = new r.d0_2(new Handler(Looper.getMainLooper()));

    /** Tells the load-error listeners of a failed load. */
    public void loadError(Uri uri, int trackType, IOException error) {
        LoadInfo info = new LoadInfo(uri);
        MediaData data = new MediaData(trackType);
        sendEvent(currentEventTime(), 1003, (ListenerRegistry.Event) listener -> {
            if (listener instanceof LoadErrorListener) {
                ((LoadErrorListener) listener).onLoadError(currentEventTime(), info, data, error);
            }
        });
    }
}
