// Stand-in for Media3's MediaPeriodId (player engine not served here), under the name the code uses (compile only).
package app.media.source;

public class MediaPeriodId {
}
