// Stand-in for AndroidX's ProcessLifecycleOwner (not served here), under the name the code uses (compile only).
package androidx.lifecycle;

public class m {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public j_2 f = new j_2();
}
