/*
 * Wraps a version as an int array plus a strict flag, with shared instances g for 2.3.0 and h for
 * 2.4.0. a compares the version to a wanted one component by component.
 */
package o8;

/** kotlin-metadata-jvm's JvmMetadataVersion: a version and whether it is read strictly. */
public class f_2 {
    public static final f_2 g = new f_2(new int[] {2, 3, 0}, false);
    public static final f_2 h = new f_2(new int[] {2, 4, 0}, false);

    public final int[] version;
    public final boolean f;

    public f_2(int[] version, boolean strict) {
        this.version = version;
        this.f = strict;
    }

    /** Whether this version is at least major.minor.patch. */
    public boolean a(int major, int minor, int patch) {
        int[] wanted = {major, minor, patch};
        for (int i = 0; i < wanted.length; i++) {
            // A missing component counts as 0, so a version {2, 3} satisfies a(2, 3, 0) but not
            // a(2, 3, 1). Components beyond the third are never read.
            int have = i < this.version.length ? this.version[i] : 0;
            // The first differing component decides. For example, {2, 4, 0} against 2.3.9 differs
            // at the second component, and 4 > 3 gives true.
            if (have != wanted[i]) {
                return have > wanted[i];
            }
        }
        // All three components equal means the version is at least the wanted one.
        return true;
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(this.version);
    }
}
