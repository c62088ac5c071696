// Stand-in for AndroidX's LifecycleRegistry (not served here), under the name the code uses (compile only).
package androidx.lifecycle;

public class j_2 {
    public d_2 last;

    /** Handles a lifecycle event. */
    public void a(d_2 event) {
        last = event;
    }
}
