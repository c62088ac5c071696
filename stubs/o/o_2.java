// Stand-in for Media3's Format (player engine not served here), under the name the code uses.
package o;

public class o_2 {
    /** Label. */
    public String b;
    /** Language. */
    public String d;
    /** Role flags. */
    public int f;
    /** Sample MIME type. */
    public String n;
    /** Channel count (-1 unknown). */
    public int F = -1;

    public o_2() {
    }

    public o_2(String sampleMimeType, String label, String language, int roleFlags, int channelCount) {
        this.n = sampleMimeType;
        this.b = label;
        this.d = language;
        this.f = roleFlags;
        this.F = channelCount;
    }
}
