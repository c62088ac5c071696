// Stand-in for the message holder of Media3's HandlerWrapper (player engine not served here), under the name the
// code uses.
package r;

import android.os.Message;

public class c0_2 {
    public Message a;

    /** Send. */
    public void b() {
        a.sendToTarget();
        a = null;
    }
}
