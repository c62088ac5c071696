// Stand-in for Media3's Format (player engine not served here), under the name the code uses (compile only).
package formats;

import java.util.List;

public class Format {
    public String mimeType;
    public List<byte[]> initializationData;
}
