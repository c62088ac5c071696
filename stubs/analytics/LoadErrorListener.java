// Stand-in for the load-error part of Media3's AnalyticsListener (player engine not served here), under the name
// the code uses.
package analytics;

import java.io.IOException;

import source.LoadInfo;
import source.MediaData;

public interface LoadErrorListener {
    void onLoadError(EventContext eventTime, LoadInfo loadEventInfo, MediaData mediaLoadData, IOException error);
}
