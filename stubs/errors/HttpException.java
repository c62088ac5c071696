// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException (player engine not served here), under the name the code uses (compile only).
package errors;

import java.io.IOException;

public class HttpException extends IOException {
    public final int responseCode;

    public HttpException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
