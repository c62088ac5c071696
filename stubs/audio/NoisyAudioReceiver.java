// Stand-in for Media3's AudioBecomingNoisyManager's receiver (player engine not served here), under the name the code uses (compile only).
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoisyAudioReceiver extends BroadcastReceiver {
    public Manager manager = new Manager();
    public Listener listener = new Listener();

    /**
     * Empty; Media3's receiver notifies its listener on the becoming-noisy broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static class Manager {
        public boolean registered;
    }

    public static class Listener {
        public Player player = new Player();
    }

    public static class Player {
        public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        }
    }
}
