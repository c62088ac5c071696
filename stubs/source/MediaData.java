// Stand-in for Media3's MediaLoadData (player engine not served here), under the name the code uses.
package source;

public class MediaData {
    /**
     * Only the track type here, whereas Media3's MediaLoadData also carries the data type, track
     * format and media times.
     */
    public final int trackType;

    public MediaData(int trackType) {
        this.trackType = trackType;
    }
}
