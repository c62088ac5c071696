// Stand-in for Media3's Format (player engine not served here), under the name the code uses (compile only).
package app.media.format;

public class MediaFormat {
    public Object drmInitData;
}
