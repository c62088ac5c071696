// Stand-in for Media3's ExoPlayerImpl (player engine not served here), under the name the code uses (compile only).
package player;

import analytics.AnalyticsDispatcher;

public class PlayerImpl {
    public AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}
