// Stand-in for AndroidX's Lifecycle.Event (not served here), under the name the code uses (compile only).
package androidx.lifecycle;

public enum d_2 {
    ON_PAUSE,
    ON_STOP
}
