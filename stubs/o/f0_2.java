// Stand-in for Media3's MimeTypes (player engine not served here), under the name the code uses.
package o;

public final class f0_2 {
    /** Normalizes a MIME type (here: lower case). */
    public static String n(String mimeType) {
        // Media3's version also maps some aliases, such as audio/mp3 to audio/mpeg.
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.ROOT);
    }
}
