// Stand-in (compile only, not served here) under the name the code uses for two library classes: Media3's PGS
// (int) and VobSub (List) subtitle parsers, and ReLinker's logger (log).
package reflect;

import java.util.List;

public class ReflectCache implements subtitle.SubtitleDecoder {
    public final int kind;
    public final List<byte[]> initializationData;

    public ReflectCache(int kind) {
        this.kind = kind;
        this.initializationData = null;
    }

    public ReflectCache(List<byte[]> initializationData) {
        this.kind = 0;
        this.initializationData = initializationData;
    }

    public void log(String format, Object[] args) {
        android.util.Log.v("ReLinker", String.format(java.util.Locale.US, format, args));
    }
}
