/*
 * Checked IOException that wraps an underlying cause together with a numeric error code.
 */
package app.media.drm;

import java.io.IOException;

public final class DrmException extends IOException {

    /** Error code describing the failure. */
    public final int errorCode;

    public DrmException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
