// Stand-in for Media3's DataSourceException with a reason (player engine not served here), under the name the code uses (compile only).
package errors;

import java.io.IOException;

public class PlaybackException extends IOException {
    public final int errorCode;

    public PlaybackException(int errorCode) {
        this.errorCode = errorCode;
    }
}
