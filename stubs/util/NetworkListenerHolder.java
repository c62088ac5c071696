// Stand-in for Media3's NetworkTypeObserver listener entry (player engine not served here), under the name the code uses (compile only).
package util;

import java.lang.ref.WeakReference;

public class NetworkListenerHolder {
    public WeakReference listenerRef;
    public Observer observer = new Observer();

    public static class Observer {
        public int getNetworkType() {
            // Always 0 here, whereas Media3's NetworkTypeObserver gives the network type it last
            // observed.
            return 0;
        }
    }
}
