// Stand-in for AndroidX's LifecycleRegistry (not served here), under the name the code uses (compile only).
package androidx.lifecycle;

public class j_2 {
    public Lifecycle.Event last;

    /** Handles a lifecycle event. */
    public void a(Lifecycle.Event event) {
        last = event;
    }
}
