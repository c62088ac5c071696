// Stand-in for Media3's HandlerWrapper (player engine not served here), under the name the code uses.
package r;

import android.os.Handler;

public class d0_2 {
    public final Handler a;

    public d0_2(Handler handler) {
        this.a = handler;
    }

    /** A message to send. */
    public c0_2 a(int what, Object obj) {
        c0_2 message = b();
        message.a = a.obtainMessage(what, obj);
        return message;
    }

    /** Post. */
    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }

    /** A fresh message holder. */
    public static c0_2 b() {
        return new c0_2();
    }
}
