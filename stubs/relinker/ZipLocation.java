// Stand-in for ReLinker's zip-file + zip-entry pair (not served here) (compile only).
package relinker;

public class ZipLocation {
    public final int kind;
    public Object first;
    public Object second;

    public ZipLocation(int kind, boolean flag) {
        this.kind = kind;
    }
}
